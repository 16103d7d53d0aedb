/*
 * Turns a notification reply into row items. When Success is present and true, each
 * classificationtb object yields one ReportList_RowItems carrying its subject and message text. A
 * missing or false flag, or a missing array, returns an empty list.
 */
package com.ixmevex.washcare.mapper;

import com.ixmevex.washcare.constant.JSONKeys;
import com.ixmevex.washcare.model.ReportList_RowItems;
import com.ixmevex.washcare.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationMapper {
    private static final String LOG = UserMapper.class.getSimpleName();

    public static ArrayList<ReportList_RowItems> map(JSONObject response){
        ArrayList<ReportList_RowItems> listnoti = new ArrayList<>();
        if (response.has(JSONKeys.SUCCESS)) {
            try {
                if (StringUtils.getBooleanFromJSONObject(response, JSONKeys.SUCCESS)) {

                    if (response.has("classificationtb")) {
                        JSONArray array_noti = response.getJSONArray("classificationtb");
                        for(int i =0;  i<array_noti.length(); i++)
                        {
                            ReportList_RowItems mofel = new ReportList_RowItems();
                            JSONObject obj = array_noti.getJSONObject(i);

                            // Subject and message are stored through the row's username and
                            // address setters, so code that shows a notification has to read them
                            // back from those two fields.
                            mofel.setUsername(StringUtils.getStringFromJSONObject(obj, "subject"));
                            mofel.setUseradddress(StringUtils.getStringFromJSONObject(obj, "message"));

                            listnoti.add(mofel);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listnoti;
    }
}
