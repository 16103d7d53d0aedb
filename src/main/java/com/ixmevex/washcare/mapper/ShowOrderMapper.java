/*
 * Turns the item lines of an order reply into ShowOrderModel rows, copying service, quantity, unit
 * price, weight and line total as strings. When a weight is given, the service label gets that
 * weight appended in kilograms.
 */
package com.ixmevex.washcare.mapper;

import com.ixmevex.washcare.constant.JSONKeys;
import com.ixmevex.washcare.model.ShowOrderModel;
import com.ixmevex.washcare.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowOrderMapper {

    public static ArrayList<ShowOrderModel> map (JSONObject response)
    {
        ArrayList<ShowOrderModel> list = new ArrayList<>();
        if(response.has(JSONKeys.SUCCESS))
        {
            try
            {
                if(StringUtils.getBooleanFromJSONObject(response,JSONKeys.SUCCESS))
                {
                    // Unlike the other mappers, this does not check for classificationtb first. If
                    // the key is missing, getJSONArray throws JSONException, which is caught and
                    // leaves an empty list.
                    JSONArray OrderArray = response.getJSONArray("classificationtb");
                    for(int i =0; i<OrderArray.length(); i++)
                    {
                        ShowOrderModel vo = new ShowOrderModel();
                        JSONObject obj = OrderArray.getJSONObject(i);

                        vo.setService(StringUtils.getStringFromJSONObject(obj,"mainService"));
                        vo.setQuantity(StringUtils.getStringFromJSONObject(obj,"itemQty"));
                        vo.setPrice_per_item(StringUtils.getStringFromJSONObject(obj,"itemPrice"));
                        vo.setRegular(StringUtils.getStringFromJSONObject(obj,"itemKg"));
                        vo.setToatl_price(StringUtils.getStringFromJSONObject(obj,"totlePrice"));

                        int quan=0;
                        float itemprice = 0;
                        float itemkg = 0;
                        // Blank fields are skipped. Non-numeric text, or a decimal quantity like
                        // "2.5" passed to Integer.parseInt, throws NumberFormatException. Only
                        // JSONException is caught, so that exception leaves map and no list is
                        // returned.
                        if (vo.getQuantity().toString().trim().length() != 0){
                            quan = Integer.parseInt(vo.getQuantity());
                        }

                        if (vo.getPrice_per_item().trim().length() != 0){
                            itemprice = Float.parseFloat(vo.getPrice_per_item());
                        }
                        float finalprice = 0.0f;

                        if (vo.getRegular().trim().length() != 0){
                             itemkg = Float.parseFloat(vo.getRegular());
                        }

                        // Example: service "Wash" with itemKg " 3 " becomes "Wash (3kg)", because
                        // the weight is trimmed before it is appended.
                        if (vo.getRegular().trim().length() != 0) {
                            vo.setService(vo.getService() + " (" +vo.getRegular().trim() +"kg)");
                        }
                        else
                            finalprice = itemprice * quan;

                        list.add(vo);
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
