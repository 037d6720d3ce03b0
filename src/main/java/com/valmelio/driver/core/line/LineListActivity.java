/*
 * Shows a list of LineEntity rows with a count out of 10, and lets the user add rows, edit them,
 * and enable or disable them. Loading goes through a list presenter on every onResume; its
 * callback onGetLineList fills the adapter and updates the counter and the add button. Row buttons
 * for edit and status open LineAddEditActivity or a confirmation dialog. dialogConfig sends the
 * chosen status through the action presenter, whose success callback posts an
 * OnUserInfoChangeEvent and reloads the list. The entity field carries the tapped row from the
 * click to the dialog's confirmation.
 */
package com.valmelio.driver.core.line;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.T;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.LineAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.core.line.data.ILineContract;
import com.valmelio.driver.core.line.data.LineActionPresenter;
import com.valmelio.driver.core.line.data.LineListPresenter;
import com.valmelio.driver.data.entity.LineEntity;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.event.OnUserInfoChangeEvent;
import com.skio.view.PxLinearLayout;
import com.tandong.bottomview.view.BottomView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LineListActivity extends BaseToolBarListActivity<LineAdapter, LineEntity> implements ILineContract.ILineListView, BaseQuickAdapter.OnItemChildClickListener, ILineContract.ILineActionView {
    @BindView(R.id.txt_line_number)
    TextView txtLineNumber;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_add)
    TextView btnAddLine;
    private ILineContract.ILineListPresenter lineListPresenter;
    private ILineContract.ILineActionPresenter lineActionPresenter;

    /**
     * Row count from the last load, or 0 for a null list; both add handlers compare it to the
     * limit of 10.
     */
    private int mLineSize;

    private BottomView bottomView;

    /**
     * Row last tapped for edit or status. dialogConfig reads it when the dialog is confirmed, so a
     * later tap replaces it.
     */
    private LineEntity entity;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, LineListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_lines;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh returns false, and this call loads the list, both on first show and after
        // returning from the add or edit screen.
        onDefaultRefresh();
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected LineAdapter bindAdapter() {
        return new LineAdapter();
    }

    @Override
    protected boolean isLoadMore() {
        return false;
    }

    @Override
    protected boolean autoRefresh() {
        return false;
    }

    @Override
    protected void loadRecyclerViewData() {
        // Created on the first load and reused by every later refresh.
        if (lineListPresenter == null) {
            lineListPresenter = new LineListPresenter(this, this);
        }
        lineListPresenter.getLineList();
    }

    @Override
    protected void initData() {
        super.initData();
        setTopTitle("我的空车");
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        getAdapter().setOnItemChildClickListener(this);
        lineActionPresenter = new LineActionPresenter(this, this);
    }


    @Override
    public void onGetLineList(List<LineEntity> list) {
        setRecyclerViewData(list);
        // For example, with 7 rows the counter reads "7/10" and the add button stays visible; with
        // 10 rows it reads "10/10" and the button is hidden.
        mLineSize = list == null ? 0 : list.size();
        txtLineNumber.setText(mLineSize + "/10");
        if (mLineSize >= 10) {
            btnAddLine.setVisibility(View.GONE);
        } else {
            btnAddLine.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.btn_add)
    public void onAddLineClick() {
        // Only a count of exactly 10 is blocked here. Otherwise the add screen opens with a null
        // entity and 1 as the last argument.
        if (mLineSize == 10) {
            T.showShort("最多可添加10条线路");
            return;
        }
        LineAddEditActivity.start(this, null, 1);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (mLineSize >= 10) {
                    T.showShort("最多可添加10条线路");
                    return;
                }
                getSelectEmptyType();
                break;
        }
    }

    private void getSelectEmptyType() {
        // A new bottom sheet is built on every tap. Its two rows open the add screen with 1 or 2
        // as the last argument and then close the sheet.
        bottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.item_car_select);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();
        bottomView.showBottomView(true);

        PxLinearLayout start = bottomView.getView().findViewById(R.id.start_address);
        PxLinearLayout end = bottomView.getView().findViewById(R.id.end_address);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LineAddEditActivity.start(LineListActivity.this, null, 1);
                bottomView.dismissBottomView();
            }
        });
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LineAddEditActivity.start(LineListActivity.this, null, 2);
                bottomView.dismissBottomView();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the handler with no action, and entity is left null.
        entity = getAdapter().getItem(position);

        if (entity == null) {
            return;
        }

        if (view.getId() == R.id.ly_edit) {
            LineAddEditActivity.start(this, entity, 0);
        }
        if (view.getId() == R.id.ly_del) {
            // Status 1 leads to the disable prompt tagged 1, and any other status to the enable
            // prompt tagged 2. The tag selects the request in dialogConfig and the toast in
            // onEnableEmptySuccess.
            if (entity.getStatus() == 1) {
                dialogShowMsg("提示", "确定要停用这条线路吗？", "取消", "确定", 1);
            } else {
                dialogShowMsg("提示", "确定要启用这条线路吗？", "取消", "确定", 2);
            }
        }
    }


    @Override
    public void dialogConfig() {
        // Dialog 1 came from a line with status 1, so it sends status "2"; otherwise it sends "1".
        // Both requests pass the stored entity's id, city lists, driver code and type unchanged,
        // with an empty last argument.
        if (getType() == 1) {
//空车状态 ：0新增 1 启用 2停用
            lineActionPresenter.enableEmptyCar(String.valueOf(entity.getId()), entity.getFromCityIds(), entity.getFromCitys(), entity.getToCityIds(), entity.getToCitys(),
                    entity.getDriverCode(), String.valueOf(entity.getEmptyCarType()),
                    "2", "");
        } else {
            lineActionPresenter.enableEmptyCar(String.valueOf(entity.getId()), entity.getFromCityIds(), entity.getFromCitys(), entity.getToCityIds(),
                    entity.getToCitys(), entity.getDriverCode(), String.valueOf(entity.getEmptyCarType()), "1",
                    "");
        }
    }

    @Override
    public void onAddLineSuccess() {

    }

    @Override
    public void onDelLineSuccess() {
        // Posts the same user-info change event as a status change does, but does not reload the
        // list here.
        T.showShort("已删除");
        EventBus.getDefault().post(new OnUserInfoChangeEvent(true));
    }

    @Override
    public void onEnableEmptySuccess() {
        // Reloads the list so the row shows its new status; the toast follows the dialog tag
        // chosen in onItemChildClick.
        EventBus.getDefault().post(new OnUserInfoChangeEvent(true));
        onDefaultRefresh();

        if (getType() == 1) {
            T.showShort("已停用");
        } else {
            T.showShort("已启用");

        }
    }

    @Override
    public void onEditLineSuccess() {

    }

    @Override
    public void showToast(String msg) {
        T.showShort(msg);
    }

    @Override
    public void OnUserInfoSuccess(UserEntity userEntity) {
    }
}
