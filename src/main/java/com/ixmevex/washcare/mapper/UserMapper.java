/*
 * Converts login and profile replies into a UserVo. Both methods read the same eight flat user
 * fields when Success is present and true. showprofile_map also gathers the optional HomeAddress
 * and OfficeAddress objects into an address list. Each call returns a fresh UserVo, never null,
 * with no setter called when the flag is missing or false.
 */
package com.ixmevex.washcare.mapper;

import com.ixmevex.washcare.constant.JSONKeys;
import com.ixmevex.washcare.model.AddressVo;
import com.ixmevex.washcare.model.UserVo;
import com.ixmevex.washcare.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMapper {

    private static final String LOG = UserMapper.class.getSimpleName();

    /**
     * Reads the flat fields only; any address objects in the reply are ignored here. The field
     * names match the JSONKeys values but are written as literals.
     */
    public static UserVo map(JSONObject response){
        UserVo user = new UserVo();
        if (response.has(JSONKeys.SUCCESS)) {
            try {
                if (StringUtils.getBooleanFromJSONObject(response, JSONKeys.SUCCESS)) {

                    user.setLoginId(StringUtils.getStringFromJSONObject(response, "loginId"));
                    user.setAddress(StringUtils.getStringFromJSONObject(response, "userAddress"));
                    user.setBodDate(StringUtils.getStringFromJSONObject(response, "userDob"));
                    user.setEmailid(StringUtils.getStringFromJSONObject(response, "emailId"));
                    user.setMobileNo(StringUtils.getStringFromJSONObject(response, "mobileNo"));
                    user.setUserarea(StringUtils.getStringFromJSONObject(response, "userArea"));
                    // fullName, not userName, is stored through setUserName.
                    user.setUserName(StringUtils.getStringFromJSONObject(response, "fullName"));
                    user.setUserType(StringUtils.getStringFromJSONObject(response, "userType"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return user;
    }

    /**
     * Returns the same flat fields as map plus up to two addresses, Home first and then Office. A
     * reply with only OfficeAddress gives a one-element list holding the office.
     */
    public static UserVo showprofile_map(JSONObject response){
        UserVo user = new UserVo();
        if (response.has(JSONKeys.SUCCESS)) {
            try {
                if (StringUtils.getBooleanFromJSONObject(response, JSONKeys.SUCCESS)) {

                    user.setLoginId(StringUtils.getStringFromJSONObject(response, "loginId"));
                    user.setAddress(StringUtils.getStringFromJSONObject(response, "userAddress"));
                    user.setBodDate(StringUtils.getStringFromJSONObject(response, "userDob"));
                    user.setEmailid(StringUtils.getStringFromJSONObject(response, "emailId"));
                    user.setMobileNo(StringUtils.getStringFromJSONObject(response, "mobileNo"));
                    user.setUserarea(StringUtils.getStringFromJSONObject(response, "userArea"));
                    user.setUserName(StringUtils.getStringFromJSONObject(response, "fullName"));
                    user.setUserType(StringUtils.getStringFromJSONObject(response, "userType"));

                    ArrayList<AddressVo> list = new ArrayList<AddressVo>();
                    // Each address object is read for type, address and area. Unlike
                    // AddressMapper, no address id is read here.
                    if (response.has("HomeAddress")){
                        JSONObject obj = response.getJSONObject("HomeAddress");
                        AddressVo addvo = new AddressVo();
                        addvo.setAddressType(StringUtils.getStringFromJSONObject(obj,"type"));
                        addvo.setAddress(StringUtils.getStringFromJSONObject(obj,"address"));
                        addvo.setArea(StringUtils.getStringFromJSONObject(obj,"area"));
                        list.add(addvo);
                    }

                    if (response.has("OfficeAddress")){
                        JSONObject obj = response.getJSONObject("OfficeAddress");
                        AddressVo addvo = new AddressVo();
                        addvo.setAddressType(StringUtils.getStringFromJSONObject(obj,"type"));
                        addvo.setAddress(StringUtils.getStringFromJSONObject(obj,"address"));
                        addvo.setArea(StringUtils.getStringFromJSONObject(obj,"area"));
                        list.add(addvo);
                    }

                    // The list is attached only when at least one address was found, so a profile
                    // without addresses never gets setAddresslist called. A JSONException in
                    // OfficeAddress skips this step too, dropping an already parsed home address
                    // while the flat fields stay set.
                    if (list.size() != 0)
                    {
                        user.setAddresslist(list);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return user;
    }

}
