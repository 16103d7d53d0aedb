package com.ixmevex.washcare.gcm;

public class EndPoints {

    /**
     * A different host from UrlConstant.BASEURL. Device registration goes through USER.
     */
    public static final String BASE_URL = "https://chat.example/webapp/clotheSpaWS/"  ;

    // user login url
    public static final String LOGIN = BASE_URL + "/user/login";

    // user registration url
    public static final String USER = BASE_URL + "custDeviceId.php";

    // chatroom list url
    public static final String CHAT_ROOMS = BASE_URL + "/chat_rooms";;

    // single chat room messages url
    // id will be replaced by chat room id
    public static final String CHAT_THREAD = BASE_URL + "/chat_rooms/_ID_";

    // sending the chat message url
    // id will be replaced by chat room id
    public static final String CHAT_ROOM_MESSAGE = BASE_URL + "/chat_rooms/_ID_/message";
}
