/*
 * Builds a two-level price list for an expandable list view. Each group row is a service item from
 * the header list, and its child rows are the sub-items stored in the map under that item's name.
 * Group count, child counts, group objects and child objects are all read through the header list,
 * so header order decides row order. A header whose name has no map entry shows as a group with no
 * children. Group rows get a fixed label and icon for five known item names, plus either an expand
 * arrow or the item price. Child rows show a sub-item name and a price per piece or per KG.
 */
package com.ixmevex.washcare.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevex.washcare.R;
import com.ixmevex.washcare.model.PriceList_ItemVo;
import com.ixmevex.washcare.model.PriceList_SubItemVo;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableListAdapter1 extends BaseExpandableListAdapter {

     /**
      * Used only to reach the inflater service and drawable resources while rows are built.
      */
     private Context _context;
     private ArrayList<PriceList_ItemVo> _listDataHeader; // header titles
     private int count=0;
    // child data keyed by header item name
     private HashMap<String, ArrayList<PriceList_SubItemVo>> _listDataChild;

     /**
      * Stores references to the given list and map, so later changes to either are seen by later
      * calls on this adapter.
      */
     public ExpandableListAdapter1(Context context, ArrayList<PriceList_ItemVo> listDataHeader,
                                   HashMap<String, ArrayList<PriceList_SubItemVo>> listChildData) {
           this._context = context;
           this._listDataHeader = listDataHeader;
           this._listDataChild = listChildData;
          count=0;

     }

     @Override
     public int getGroupCount() {
           return this._listDataHeader.size();
     }

     @Override
     public int getChildrenCount(int groupPosition) {


          // Looks the group's item name up in the child map and returns the size of that list, or
          // 0 when there is no entry. For example, a "Basics" group mapped to three sub-items
          // gives 3, while a name absent from the map gives 0 and the group opens to nothing.
          return this._listDataChild.get(this._listDataHeader.get(groupPosition).getItemName()) != null ? this._listDataChild.get(this._listDataHeader.get(groupPosition).getItemName())
                 .size() : 0;
     }

     @Override
     public Object getGroup(int groupPosition) {
           return this._listDataHeader.get(groupPosition);
     }

     @Override
     public Object getChild(int groupPosition, int childPosition) {
           // Uses the same name lookup as the count method, so it needs a map entry for the
           // group's name and a child position below that list's size.
           return this._listDataChild.get(this._listDataHeader.get(groupPosition).getItemName())
                 .get(childPosition);
     }

     @Override
     public long getGroupId(int groupPosition) {
           // Ids are just positions, so child ids repeat from one group to the next; reporting
           // unstable ids below keeps the list view from treating them as lasting identities.
           return groupPosition;
     }

     @Override
     public long getChildId(int groupPosition, int childPosition) {
           return childPosition;
     }

     @Override
     public boolean hasStableIds() {
           return false;
     }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                                View convertView, ViewGroup parent)
    {
             PriceList_ItemVo groupItem = (PriceList_ItemVo) getGroup(groupPosition);

             LayoutInflater infalInflater = (LayoutInflater) this._context
                         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             // A fresh row is inflated on every call instead of reusing convertView, so no text,
             // icon or arrow from an earlier group is left on it. Inflating with a null parent
             // means the root's layout parameters from the XML are not applied.
             convertView = infalInflater.inflate(R.layout.list_group, null);

             TextView lblListHeader = (TextView) convertView
                         .findViewById(R.id.lblListHeader);

             TextView headerprice=(TextView)convertView.findViewById(R.id.headerprice);
            final ImageView imageservice=(ImageView)convertView.findViewById(R.id.imageservice);

             lblListHeader.setTypeface(null, Typeface.BOLD);
           // The child count decides what the right-hand text shows: a group with children gets an
           // arrow and no price, and a group without children shows its own price.
           int childcount= getChildrenCount(groupPosition);



             // Only "Basics" and "Superior" are compared after trimming; the other three names
             // must match exactly. A name that matches none of the five branches keeps the label,
             // icon and price text the inflated layout starts with. The "Basics" item is labelled
             // "Basic".
             if (groupItem.getItemName().trim().equals("Basics"))
             {
                 lblListHeader.setText("Basic");
                 imageservice.setImageResource(R.drawable.ic_green_washandfold);

                    if(childcount!=0)
                    {
                        headerprice.setText("");
                        // The arrow points down while the group is collapsed and up while it is
                        // expanded, and it is drawn at the left edge of the price text at the
                        // drawable's own size.
                        if(!isExpanded)
                        {
                        headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null, null, null);
                        }else
                        {
                          headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null, null, null);
                        }
                    }
                 else
                    {
                        // A nonempty price gets a rupee sign appended, so "120" becomes "120 ₹".
                        // An empty price is written as is, which leaves the text empty.
                        if(groupItem.getItemPrice().trim().length()!=0)
                        {
                            headerprice.setText(groupItem.getItemPrice()+" \u20B9");
                        }
                        else
                        {
                            headerprice.setText(groupItem.getItemPrice());
                        }
                    }



             }
             else if (groupItem.getItemName().trim().equals("Superior"))
             {
                 lblListHeader.setText("Superior");
                 imageservice.setImageResource(R.drawable.ic_green_drywashiron);

                 if(childcount!=0)
                 {
                     headerprice.setText("");
                      if(!isExpanded)
                      {
                        headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null, null, null);
                      }
                      else
                      {
                        headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null, null, null);
                      }


                 }
                 else
                 {
                     if(groupItem.getItemPrice().trim().length()!=0)
                     {
                         headerprice.setText(groupItem.getItemPrice()+" \u20B9");
                     }
                     else
                     {
                         headerprice.setText(groupItem.getItemPrice());
                     }

                 }
             }
             else if (groupItem.getItemName().equals("Dry Cleaning"))
             {
                 lblListHeader.setText("Dry Cleaning");
                 imageservice.setImageResource(R.drawable.ic_green_drywashfold);

                 if(childcount!=0)
                 {
                     headerprice.setText("");
                     if(!isExpanded)
                     {
                         headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null, null, null);
                     }
                     else
                     {
                         headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null, null, null);
                     }

                 }
                 else
                 {
                     if(groupItem.getItemPrice().trim().length()!=0)
                     {
                         headerprice.setText(groupItem.getItemPrice()+" \u20B9");
                     }
                     else
                     {
                         headerprice.setText(groupItem.getItemPrice());
                     }
                 }
             }
             else if (groupItem.getItemName().equals("Premium"))
             {
                 lblListHeader.setText("Premium");
                 imageservice.setImageResource(R.drawable.ic_dry_iron);

                 if(childcount!=0)
                 {
                     headerprice.setText("");
                     if(!isExpanded)
                     {
                         headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null, null, null);
                     }
                     else
                     {
                         headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null, null, null);
                     }
                 }
                 else
                 {
                     if(groupItem.getItemPrice().trim().length()!=0)
                     {
                         headerprice.setText(groupItem.getItemPrice()+" \u20B9");
                     }
                     else
                     {
                         headerprice.setText(groupItem.getItemPrice());
                     }

                 }

             }
             else if (groupItem.getItemName().equals("Wadrobe Management"))
             {
                 lblListHeader.setText("Wadrobe Management");
                 imageservice.setImageResource(R.drawable.ic_green_ironing);

                 if(childcount!=0)
                 {
                     headerprice.setText("");
                     if(!isExpanded)
                     {
                         headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down), null, null, null);
                     }
                     else
                     {
                         headerprice.setCompoundDrawablesWithIntrinsicBounds(_context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up), null, null, null);
                     }
                 }
                 else
                 {
                     if(groupItem.getItemPrice().trim().length()!=0)
                     {
                         headerprice.setText(groupItem.getItemPrice()+" \u20B9");
                     }
                     else
                     {
                         headerprice.setText(groupItem.getItemPrice());
                     }
                 }
             }


       return convertView;
    }



     @Override
     public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent)
     {

       // Child rows are recycled through convertView, so both texts are cleared before they are
       // written below.
       PriceList_ItemVo groupItem = (PriceList_ItemVo) getGroup(groupPosition);
       // The child is fetched through the same name lookup as getChildrenCount, so its position
       // indexes the list stored under this group's item name.
       final PriceList_SubItemVo childItem = (PriceList_SubItemVo) getChild(groupPosition, childPosition);



       // The layout is inflated only when no recycled view is passed in; a reused view already
       // holds the list_item layout, so the two text views are found again in it below.
       if (convertView == null)
       {
             LayoutInflater infalInflater = (LayoutInflater) this._context
                         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             convertView = infalInflater.inflate(R.layout.list_item, null);

       }



       TextView txtListChild = (TextView) convertView
                 .findViewById(R.id.lblListItem);

        TextView txtListChildPriceList=(TextView)convertView.findViewById(R.id.ed_price);
        txtListChild.setText("");
        txtListChildPriceList.setText("");

         // There are three outcomes. A priced sub-item other than "Regular" gets its price text, a
         // priced "Regular" sub-item leaves both texts empty, and an unpriced one goes to the else
         // branch.
         if(childItem.getSubItemprice().trim().length()!=0)
         {
            if(!childItem.getSubItem().trim().equals("Regular"))
            {
                // contains() lets any group name that includes "Wadrobe Management" use per-piece
                // pricing with the sub-item name shown; for example, sub-item "Shirt" priced "15"
                // gives "₹ 15 per pcs". Other groups hide the name behind a single space and price
                // by weight, so "60" becomes "₹ 60 per KG".
                if(groupItem.getItemName().contains("Wadrobe Management"))
                {
                    txtListChild.setText(childItem.getSubItem());
                    txtListChildPriceList.setText("\u20B9" + " "+childItem.getSubItemprice()+" per pcs");
                }
               else
                {
                    txtListChild.setText(" ");
                    txtListChildPriceList.setText("\u20B9" + " "+childItem.getSubItemprice()+" per KG");
                }
            }

         }
         else
         {
           // An empty price is written as is, and the name text stays empty.
           txtListChildPriceList.setText(childItem.getSubItemprice());
         }

       return convertView;
     }

     @Override
     public boolean isChildSelectable(int groupPosition, int childPosition) {
           // Returning false makes the list view treat child rows as not selectable, so tapping
           // one does not select it.
           return false;
     }

}
