/*
 * Shows a grid of dynamic categories and opens DynamicAcitvity for the one tapped. onCreate sets
 * the layout, injects views, then initViews builds the adapter over the shared list and starts a
 * background thread that asks HttpDynamicService for the categories. The service callbacks never
 * touch the list directly; they post messages to handler, and handler appends the data and
 * refreshes the grid or shows a failure toast. A tap reads the item back from the adapter and
 * passes its id on.
 */
package com.valdador.anzhen.main.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpDynamicService;
import com.valdador.anzhen.main.dynamic.adapt.DynamicTypeAdapter;
import com.valdador.anzhen.main.dynamic.comm.DynamicTypeListModel;
import com.valdador.anzhen.main.dynamic.comm.DynamicTypeModel;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DynamicTypeActivity extends MainFragmentActivity{
    //动态分类菜单
    @InjectView(R.id.gridview_dynamic_type)
    MyGridView gridviewDynamicType;

    /**
     * The adapter is built over this same list instance, so appending here and then calling
     * notifyDataSetChanged is how new rows reach the grid.
     */
    List<DynamicTypeListModel> list=new ArrayList<DynamicTypeListModel>();
    DynamicTypeAdapter adapter;
    /*主要hander类 用于接收网络请求内容*/
    Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                //获取分类列表数据
                case 273:
                    Bundle bundle=msg.getData();
                    if(bundle!=null){
                        DynamicTypeModel model=(DynamicTypeModel) bundle.getSerializable("model");
                        // A missing list or an empty list leaves the grid unchanged; rows are only
                        // ever appended and never cleared, so each successful load adds to what is
                        // already shown.
                        if(model.getList()!=null&&model.getList().size()!=0){
                            list.addAll(model.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 2457:  //网络连接失败
                    Util.toastMsg("网络连接失败");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before inject looks up views, and initViews uses
        // the injected gridviewDynamicType.
        setContentView(R.layout.activity_dynamic_type);
        ButterKnife.inject(this);
        initViews();
    }
    /**
     * 初始化控件
     */
    private void initViews() {
        adapter=new DynamicTypeAdapter(this,list);
        gridviewDynamicType.setAdapter(adapter);
        //获取动态分类列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpDynamicService.getInstance().getDynamicType(DynamicTypeActivity.this, new IApiCallback<DynamicTypeModel>() {
                    @Override
                    public void onSuccessBack(DynamicTypeModel dynamicTypeModel) {
                        // Only a non-null response with code "1000" is forwarded; any other code
                        // is dropped without a message to the user.
                        if(dynamicTypeModel!=null&&"1000".equals(dynamicTypeModel.getCode())){
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("model",dynamicTypeModel);
                            Message message=handler.obtainMessage();
                            message.what= 273;
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onFailureBack() {
                        handler.sendEmptyMessage(2457);
                    }
                });
            }
        }).start();
        //gridview点击事件
        gridviewDynamicType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the grid's adapter by its tapped position, so it is the
                // same object that is held in list.
                DynamicTypeListModel itemModel=(DynamicTypeListModel)parent.getAdapter().getItem(position);
                Intent intent=new Intent(DynamicTypeActivity.this,DynamicAcitvity.class);
                intent.putExtra("modelId",itemModel.getId());
                startActivity(intent);
            }
        });
    }
    /**
     * 添加监听事件
     * @param v
     */
    @OnClick({R.id.line_cancel})
    public void clickMethod(View v) {
        // clickMethod is bound only to line_cancel, so this switch has a single case, and that
        // case closes the screen.
        switch (v.getId()) {
            case R.id.line_cancel:
                finish();
                break;
        }
    }
}
