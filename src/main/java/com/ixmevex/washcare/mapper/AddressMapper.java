/*
 * Turns a server reply into a list of saved addresses. When the Success flag is present and true,
 * each object in the classificationtb array becomes an AddressVo holding only its id and type. Any
 * other reply yields an empty list, never null.
 */
package com.ixmevex.washcare.mapper;

import com.ixmevex.washcare.constant.JSONKeys;
import com.ixmevex.washcare.model.AddressVo;
import com.ixmevex.washcare.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressMapper {

    private static final String LOG = UserMapper.class.getSimpleName();

    public static ArrayList<AddressVo> map(JSONObject response){
        ArrayList<AddressVo> listaddress = new ArrayList<AddressVo>();
        if (response.has(JSONKeys.SUCCESS)) {
            try {
                if (StringUtils.getBooleanFromJSONObject(response, JSONKeys.SUCCESS)) {

                    if (response.has("classificationtb")) {
                        JSONArray address_array = response.getJSONArray("classificationtb");
                        for(int i =0;  i<address_array.length(); i++)
                        {
                            JSONObject obj = address_array.getJSONObject(i);
                            AddressVo address = new AddressVo();
                            address.setAddressid(StringUtils.getStringFromJSONObject(obj, "addressId"));
                            address.setAddressType(StringUtils.getStringFromJSONObject(obj, "addressType"));

                            listaddress.add(address);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException stops the loop, but addresses added before it are still
                // returned. For example, a bad third element gives a two-item list.
                e.printStackTrace();
            }
        }
        return listaddress;
    }

}
