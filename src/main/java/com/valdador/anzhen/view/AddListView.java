/*
 * Custom layout that shows a titled list of ReportedAddInfoComm items with an add button, and
 * reports user actions to a CallBackInterface as a status string plus an index. showAutoTxt must
 * run first: it stores the callback, wraps the caller's list in a ReportedAddInfoAdapt and
 * installs the add-button listener. The add, set, get and delete methods then change that same
 * list and refresh the adapter, and adaptClick translates adapter clicks into callback statuses.
 */
package com.valdador.anzhen.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.adapt.ReportedAddInfoAdapt;
import com.valdador.anzhen.main.reported.user.adaptComm.ReportedAddInfoComm;
import com.valdador.anzhen.other.MyListView;

import java.util.ArrayList;
import java.util.List;

public class AddListView extends LinearLayout {
    private MyListView listView;
    private TextView txtTitle, txtAdd;
    /**
     * Set only by showAutoTxt; clicks arriving before that find it null.
     */
    private CallBackInterface callBackInterface;

    public interface CallBackInterface {
        void callBackFunction(String status, int nIndex);
    }

    private List<ReportedAddInfoComm> addInfoList;
    private ReportedAddInfoComm reportedAddInfoComm;
    private ReportedAddInfoAdapt reportedAddInfoAdapt;
    private adaptClick m_adaptClick;


    /**
     * This constructor inflates nothing, so listView, txtTitle and txtAdd stay null and every
     * other method fails on an instance built this way.
     */
    public AddListView(Context context) {
        super(context);
    }

    public AddListView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_add_list, this);
        listView = (MyListView) findViewById(R.id.listView);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtAdd = (TextView) findViewById(R.id.txtAdd);
    }

    public void setTxtText(String title) {
        txtTitle.setText(title);
    }


    /**
     * The list is stored by reference and shared with the adapter, so later add, set and delete
     * calls also change the caller's list object.
     */
    public void showAutoTxt(Activity activity, List<ReportedAddInfoComm> reportedAddInfoCommList, CallBackInterface m_callBackInterface) {
        callBackInterface = m_callBackInterface;
        addInfoList = new ArrayList<ReportedAddInfoComm>();
        addInfoList = reportedAddInfoCommList;
        m_adaptClick = new adaptClick();
        reportedAddInfoAdapt = new ReportedAddInfoAdapt(activity, addInfoList);
        reportedAddInfoAdapt.setOnClickListener(m_adaptClick);
        listView.setAdapter(reportedAddInfoAdapt);
        txtAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index -1 tells the callback that no existing row is meant, which deleteItem
                // below also treats as "nothing to remove".
                callBackInterface.callBackFunction("add", -1);
            }
        });
    }
    /**
     * Returns the live list rather than a copy, reflecting every edit made through this view.
     */
    public List<ReportedAddInfoComm> getResultList(){
    	return addInfoList;
    }
    public void addListItem(ReportedAddInfoComm reportedAddInfoComm) {
        addInfoList.add(reportedAddInfoComm);
        reportedAddInfoAdapt.notifyDataSetChanged();
    }
    /**
     * nInex must lie in 0 to size minus 1, otherwise List.set throws IndexOutOfBoundsException
     * before the adapter is refreshed.
     */
    public void setListItem(ReportedAddInfoComm reportedAddInfoComm, int nInex) {
        addInfoList.set(nInex, reportedAddInfoComm);
        reportedAddInfoAdapt.notifyDataSetChanged();

    }
    
    /**
     * Returns the stored element itself, so changing its fields changes the row data without a
     * notifyDataSetChanged call.
     */
    public ReportedAddInfoComm getListItem(int pos){
        reportedAddInfoComm = new ReportedAddInfoComm();
        reportedAddInfoComm = addInfoList.get(pos);
        return reportedAddInfoComm;
    }
    
    /**
     * -1 is skipped, so passing the index from an "add" callback is harmless; any other
     * out-of-range index throws from List.remove.
     */
    public void deleteItem(int nIndex) {
       if(nIndex!=-1){
    	   addInfoList.remove(nIndex);
           reportedAddInfoAdapt.notifyDataSetChanged();
       }
    }

    /**
     * Maps adapter statuses to callback statuses: "delete" passes through unchanged, "all" becomes
     * "updata", and any other status is ignored. A null status makes the String switch throw
     * NullPointerException, which the outer catch swallows.
     */
    public class adaptClick implements ReportedAddInfoAdapt.OnClickListener {

        @Override
        public void onClick(int nIndex, String status) {
            try {
                switch (status) {
                    case "delete":
                        try {
                            callBackInterface.callBackFunction("delete", nIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "all":
                        try {
                            callBackInterface.callBackFunction("updata", nIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
