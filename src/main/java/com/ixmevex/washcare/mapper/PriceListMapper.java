/*
 * Builds the price list from a reply that carries two optional arrays, Normal and Express. Each
 * array that is present becomes one Normal_ExpressVo named after it, holding one PriceList_ItemVo
 * per main service. Each of those holds its sub-items with their prices as strings. Normal is
 * always added before Express, so when both exist Normal sits at index 0. A missing or false
 * Success gives an empty list.
 */
package com.ixmevex.washcare.mapper;

import com.ixmevex.washcare.constant.JSONKeys;
import com.ixmevex.washcare.model.Normal_ExpressVo;
import com.ixmevex.washcare.model.PriceList_ItemVo;
import com.ixmevex.washcare.model.PriceList_SubItemVo;
import com.ixmevex.washcare.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceListMapper {
    private static final String LOG = UserMapper.class.getSimpleName();

    public static ArrayList<Normal_ExpressVo> map(JSONObject response) {
        ArrayList<Normal_ExpressVo> pricelist = new ArrayList<Normal_ExpressVo>();
        if (response.has(JSONKeys.SUCCESS)) {
            try {
                if (StringUtils.getBooleanFromJSONObject(response, JSONKeys.SUCCESS)) {

                    // The group is added to the result only after all its items parse. So a
                    // JSONException inside Normal leaves the result empty, while one inside
                    // Express still returns the finished Normal group.
                    if (response.has("Normal")) {
                        Normal_ExpressVo nomexpvo = new Normal_ExpressVo();
                        nomexpvo.setName("Normal");
                        JSONArray normalarray = response.getJSONArray("Normal");
                        ArrayList<PriceList_ItemVo> normalitemvo = new ArrayList<PriceList_ItemVo>();
                        for (int i = 0; i < normalarray.length(); i++) {
                            JSONObject obj = normalarray.getJSONObject(i);
                            PriceList_ItemVo model = new PriceList_ItemVo();
                            // mainService goes through the StringUtils helper, whereas the
                            // sub-item fields below call getString directly. org.json's getString
                            // throws JSONException when the key is missing, which aborts the rest
                            // of the parse.
                            model.setItemName(StringUtils.getStringFromJSONObject(obj, "mainService"));

                            // An item without subItemList never has setList called, so its
                            // sub-item list keeps whatever PriceList_ItemVo starts with.
                            if (obj.has("subItemList")) {
                                JSONArray subarray = obj.getJSONArray("subItemList");
                                ArrayList<PriceList_SubItemVo> subitemlist = new ArrayList<PriceList_SubItemVo>();
                                for (int k = 0; k < subarray.length(); k++) {
                                    PriceList_SubItemVo subitms = new PriceList_SubItemVo();
                                    JSONObject subobj = subarray.getJSONObject(k);
                                    // Example: {"subItem":"Shirt","subItemprice":"20"} yields a
                                    // sub-item Shirt priced "20". The price stays text and is not
                                    // parsed here.
                                    subitms.setSubItem(subobj.getString("subItem"));
                                    subitms.setSubItemprice(subobj.getString("subItemprice"));

                                    subitemlist.add(subitms);
                                }
                                model.setList(subitemlist);
                            }
                            normalitemvo.add(model);
                        }
                        nomexpvo.setListd(normalitemvo);
                        pricelist.add(nomexpvo);
                    }

                    // This block repeats the Normal parsing with the Express array and name, so a
                    // change to the item or sub-item layout has to be made in both blocks.
                    if (response.has("Express")) {
                        Normal_ExpressVo nomexpvo = new Normal_ExpressVo();
                        nomexpvo.setName("Express");
                        JSONArray expressarray = response.getJSONArray("Express");
                        ArrayList<PriceList_ItemVo> expressitemvo = new ArrayList<PriceList_ItemVo>();
                        for (int i = 0; i < expressarray.length(); i++) {
                            JSONObject obj = expressarray.getJSONObject(i);
                            PriceList_ItemVo model = new PriceList_ItemVo();
                            model.setItemName(StringUtils.getStringFromJSONObject(obj, "mainService"));

                            if (obj.has("subItemList")) {
                                JSONArray subarray = obj.getJSONArray("subItemList");
                                ArrayList<PriceList_SubItemVo> subitemlist = new ArrayList<PriceList_SubItemVo>();
                                for (int k = 0; k < subarray.length(); k++) {
                                    PriceList_SubItemVo subitms = new PriceList_SubItemVo();
                                    JSONObject subobj = subarray.getJSONObject(k);
                                    subitms.setSubItem(subobj.getString("subItem"));
                                    subitms.setSubItemprice(subobj.getString("subItemprice"));

                                    subitemlist.add(subitms);
                                }
                                model.setList(subitemlist);
                            }
                            expressitemvo.add(model);
                        }
                        nomexpvo.setListd(expressitemvo);
                        pricelist.add(nomexpvo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pricelist;
    }
}
