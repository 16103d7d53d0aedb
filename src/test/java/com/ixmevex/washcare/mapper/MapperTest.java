/*
 * Calls the mappers' static map methods on JSON written with single quotes, which json swaps for
 * double quotes. The tests cover the user and profile fields, order services and quantities, the
 * order of price lists, weights in order lines, and the Success flag that gates every mapper.
 */
package com.ixmevex.washcare.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixmevex.washcare.model.Normal_ExpressVo;
import com.ixmevex.washcare.model.OrderVo;
import com.ixmevex.washcare.model.ShowOrderModel;
import com.ixmevex.washcare.model.UserVo;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The rules the screens rest on when they read the server's answers.
 */
public class MapperTest {

    /**
     * Every ' becomes ", so the test JSON cannot hold an apostrophe as text: "{'a':'b'}" becomes
     * {"a":"b"}.
     */
    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text.replace('\'', '"'));
    }

    /**
     * Written without braces so tests can append more fields before closing the object.
     */
    private static final String USER = "'Success':true,'loginId':'7','fullName':'Asha Rao','emailId':'asha@example.com',"
            + "'mobileNo':'9876543210','userAddress':'12 Lake Road','userDob':'1/2/1990','userArea':'North','userType':'customer'";

    @Test
    public void userMapperReadsLoginFieldsAndProfileAddresses() throws Exception {
        UserVo user = UserMapper.map(json("{" + USER + "}"));
        assertEquals("Asha Rao", user.getUserName());
        assertEquals("9876543210", user.getMobileNo());
        assertEquals("North", user.getUserarea());
        assertEquals("12 Lake Road", user.getAddress());

        // Addresses are listed in the order Home then Office, and 'type' is read as the address
        // type.
        UserVo profile = UserMapper.showprofile_map(json("{" + USER
                + ",'HomeAddress':{'type':'Home','address':'12 Lake Road','area':'North'}"
                + ",'OfficeAddress':{'type':'Other','address':'5 Mill Street','area':'South'}}"));
        assertEquals(2, profile.getAddresslist().size());
        assertEquals("Home", profile.getAddresslist().get(0).getAddressType());
        assertEquals("5 Mill Street", profile.getAddresslist().get(1).getAddress());
        assertEquals("South", profile.getAddresslist().get(1).getArea());

        // Without address objects the list is empty, not null.
        assertTrue(UserMapper.showprofile_map(json("{" + USER + "}")).getAddresslist().isEmpty());
    }

    @Test
    public void orderMapperReadsServicesAndQuantities() throws Exception {
        // Quantities may be numbers or strings, so '3' is read as 3. The second order has no
        // services and no payment method.
        ArrayList<OrderVo> orders = OrderMapper.map(json("{'Success':true,'classificationtb':["
                + "{'orderId':'101','orderStatus':'Received','orderType':'Regular','billAmount':'',"
                + "'washAndFoldQty':2,'washAndIronQty':'3','ironingQty':0,'dryCleaningQty':1,"
                + "'selectedservices':[{'services':'Wash And Fold'},{'services':'Ironing'}]},"
                + "{'orderId':'102','orderStatus':'Picked Up'}]}"));
        assertEquals(2, orders.size());
        OrderVo first = orders.get(0);
        assertEquals("101", first.getOrderId());
        assertEquals(2, first.getWashAndFoldQty());
        assertEquals(3, first.getWashAndIronQty());
        assertEquals(1, first.getDryCleaningQty());
        assertEquals("[Wash And Fold, Ironing]", first.getSelectedservices().toString());
        assertNull(orders.get(1).getSelectedservices());
        // A missing payment method reads as an empty string, while missing services read as null.
        assertEquals("", orders.get(1).getPayment_Method());

        // a service that is not an object stops the mapping, keeping the orders before it
        ArrayList<OrderVo> broken = OrderMapper.map(json("{'Success':true,'classificationtb':["
                + "{'orderId':'1'},{'orderId':'2','selectedservices':['Ironing']},{'orderId':'3'}]}"));
        assertEquals(1, broken.size());
    }

    @Test
    public void priceListMapperKeepsNormalBeforeExpressAndStopsAtAMissingPrice() throws Exception {
        String normal = "'Normal':[{'mainService':'Basics','subItemList':[{'subItem':'Regular','subItemprice':'60'}]}]";
        // Express comes first in the JSON, yet Normal is listed first, so the mapper orders by key
        // rather than by the order of the JSON.
        ArrayList<Normal_ExpressVo> lists = PriceListMapper.map(json("{'Success':true,"
                + "'Express':[{'mainService':'Basics','subItemList':[{'subItem':'Regular','subItemprice':'90'}]}]," + normal + "}"));
        assertEquals(2, lists.size());
        assertEquals("Normal", lists.get(0).getName());
        assertEquals("60", lists.get(0).getListd().get(0).getList().get(0).getSubItemprice());
        assertEquals("Express", lists.get(1).getName());

        // Express lacks subItemprice, so only the Normal list built before it survives.
        ArrayList<Normal_ExpressVo> cut = PriceListMapper.map(json("{'Success':true," + normal
                + ",'Express':[{'mainService':'Premium','subItemList':[{'subItem':'Shirt'}]}]}"));
        assertEquals(1, cut.size());
        assertEquals("Normal", cut.get(0).getName());
        // When Normal itself lacks a price, the result is empty.
        assertTrue(PriceListMapper.map(json("{'Success':true,'Normal':[{'mainService':'Basics','subItemList':[{'subItem':'Shirt'}]}]}")).isEmpty());
    }

    @Test
    public void showOrderMapperAddsTheWeightToServicesPricedByKg() throws Exception {
        // A non-empty itemKg adds the weight: 'Wash' with '2.5' gives "Wash (2.5kg)". An empty
        // itemKg leaves the name as it is.
        ArrayList<ShowOrderModel> lines = ShowOrderMapper.map(json("{'Success':true,'classificationtb':["
                + "{'mainService':'Wash','itemQty':'','itemPrice':'60','itemKg':'2.5','totlePrice':'150'},"
                + "{'mainService':'Ironing','itemQty':'4','itemPrice':'10','itemKg':'','totlePrice':'40'}]}"));
        assertEquals("Wash (2.5kg)", lines.get(0).getService());
        assertEquals("Ironing", lines.get(1).getService());
        assertEquals("40", lines.get(1).getToatl_price());
    }

    @Test
    public void aFalseOrMissingSuccessMapsToNothing() throws Exception {
        // Success false discards classificationtb even though the entry carries the fields each
        // mapper reads.
        JSONObject refused = json("{'Success':false,'classificationtb':[{'orderId':'1','addressId':'1','subject':'s','message':'m'}]}");
        assertTrue(OrderMapper.map(refused).isEmpty());
        assertTrue(AddressMapper.map(refused).isEmpty());
        assertTrue(NotificationMapper.map(refused).isEmpty());
        // A missing Success also maps to an empty list.
        assertTrue(ShowOrderMapper.map(json("{'classificationtb':[]}")).isEmpty());
        // Success given as the string 'false' still yields a UserVo, but with no name.
        assertNull(UserMapper.map(json("{'Success':'false','loginId':'7'}")).getUserName());
    }
}
