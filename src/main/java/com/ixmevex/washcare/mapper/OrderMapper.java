/*
 * Builds the order history from a server reply. When Success is present and true, each object in
 * classificationtb becomes an OrderVo. Eighteen text fields are copied as strings, the four
 * service quantities are read as ints, and the optional selectedservices array is flattened into a
 * list of service names. The result is empty, never null, when the flag is missing or false or the
 * array is absent.
 */
package com.ixmevex.washcare.mapper;

import com.ixmevex.washcare.constant.JSONKeys;
import com.ixmevex.washcare.model.OrderVo;
import com.ixmevex.washcare.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderMapper {
    private static final String LOG = UserMapper.class.getSimpleName();
    /**
     * Orders keep the same sequence as the server array. A JSONException ends parsing: orders
     * finished before it are kept, while the one being read and all later ones are dropped.
     */
    public static ArrayList<OrderVo> map(JSONObject response){
        ArrayList<OrderVo> orderlist = new ArrayList<OrderVo>();
        if (response.has(JSONKeys.SUCCESS)) {
            try {
                if (StringUtils.getBooleanFromJSONObject(response, JSONKeys.SUCCESS)) {

                    if (response.has("classificationtb")) {
                        JSONArray array = response.getJSONArray("classificationtb");
                        for(int i=0; i<array.length(); i++)
                        {
                            JSONObject obj = array.getJSONObject(i);
                            OrderVo model = new OrderVo();

                            model.setOrderId(StringUtils.getStringFromJSONObject(obj, "orderId"));
                            model.setServiceType(StringUtils.getStringFromJSONObject(obj, "serviceType"));
                            model.setPickupDate(StringUtils.getStringFromJSONObject(obj, "pickupDate"));
                            model.setPickupTime(StringUtils.getStringFromJSONObject(obj, "pickupTime"));
                            model.setDeliveryDate(StringUtils.getStringFromJSONObject(obj, "deliveryDate"));
                            model.setDeliveryTime(StringUtils.getStringFromJSONObject(obj, "deliveryTime"));
                            model.setPickupAddress(StringUtils.getStringFromJSONObject(obj, "pickupAddress"));
                            model.setDeliveryAddress(StringUtils.getStringFromJSONObject(obj, "deliveryAddress"));
                            model.setNoOfCloths(StringUtils.getStringFromJSONObject(obj, "noOfCloths"));
                            model.setNote(StringUtils.getStringFromJSONObject(obj, "note"));
                            model.setOrderType(StringUtils.getStringFromJSONObject(obj, "orderType"));
                            model.setOrderStatus(StringUtils.getStringFromJSONObject(obj, "orderStatus"));
                            model.setBillAmount(StringUtils.getStringFromJSONObject(obj, "billAmount"));
                            model.setOrderDate(StringUtils.getStringFromJSONObject(obj, "orderDate"));
                            // orderDay, qtyInKG, paymentMethod and paymentStatus arrive under
                            // names that differ from the OrderVo setters, so renaming either side
                            // means updating this mapping.
                            model.setDay_of_week(StringUtils.getStringFromJSONObject(obj, "orderDay"));
                            model.setRegular_in_kg(StringUtils.getStringFromJSONObject(obj, "qtyInKG"));
                            model.setPayment_Method(StringUtils.getStringFromJSONObject(obj, "paymentMethod"));
                            model.setPayment_Status(StringUtils.getStringFromJSONObject(obj, "paymentStatus"));
                            // The four counts go through getIntFromJSONObject rather than the
                            // string reader, so OrderVo receives them as ints.
                            model.setWashAndFoldQty(StringUtils.getIntFromJSONObject(obj, "washAndFoldQty"));
                            model.setWashAndIronQty(StringUtils.getIntFromJSONObject(obj, "washAndIronQty"));
                            model.setIroningQty(StringUtils.getIntFromJSONObject(obj, "ironingQty"));
                            model.setDryCleaningQty(StringUtils.getIntFromJSONObject(obj, "dryCleaningQty"));

                            // Without selectedservices the setter is skipped entirely, so the
                            // order's service list is left as OrderVo starts it rather than set to
                            // an empty list.
                            if (obj.has("selectedservices")){
                                JSONArray servicearray = obj.getJSONArray("selectedservices");
                                ArrayList<String> servicelist = new ArrayList<String>();
                                for (int j=0; j<servicearray.length(); j++)
                                {
                                    // Each element must be an object holding a services field. For
                                    // example, [{"services":"Ironing"},{"services":"Dry
                                    // Cleaning"}] gives ["Ironing", "Dry Cleaning"]. A bare string
                                    // element makes getJSONObject throw, which ends the whole
                                    // parse.
                                    String service = StringUtils.getStringFromJSONObject(servicearray.getJSONObject(j),"services");
                                    servicelist.add(service);
                                }
                                model.setSelectedservices(servicelist);
                            }
                            orderlist.add(model);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderlist;
    }
}
