/*
 * Shows a paged list of target rows read from the local database, with pull-to-refresh, load-more
 * and long-press reordering. Setup runs from onViewCreated through init, which registers the
 * broadcast receiver, hands the shared modelList to the adapter and loads the first page. Every
 * load goes through loadNextPage, which queries page mCurPage on a worker thread and appends the
 * rows on mHandler's thread before message 2 ends the load-more spinner. A refresh broadcast, an
 * AddNoteEvent and a pull-to-refresh all lead to initData, which empties the list and starts again
 * from page 0. onDestroyView undoes the receiver and EventBus registrations made during view
 * creation.
 */
package com.syvavel.phone.view.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aleck.microtalk.utils.LogUtils;
import com.syvavel.phone.Constant;
import com.syvavel.phone.R;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.event.AddNoteEvent;
import com.syvavel.phone.model.TargetModel;
import com.syvavel.phone.model.User;
import com.syvavel.phone.view.adapter.TargetAdapter;
import com.syvavel.phone.view.adapter.TargetItemMoveListener;
import com.syvavel.phone.view.dialog.RecvGoldDialog;
import com.syvavel.phone.view.elastic.ReboudRecycleView;
import com.syvavel.phone.wxapi.WxMain;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainJinXingFragment extends  Fragment {
    @BindView(R.id.recyclerView)
    ReboudRecycleView mListView;
    @BindView(R.id.sub1_root)
    View mRoot;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefresh;
    private Activity mContext;
    DbManager mDatabase;
    private View mView;
    /**
     * Index of the next page loadNextPage requests; initData resets it to 0, and it only advances
     * when a query returns at least one row.
     */
    int mCurPage = 0;
    /**
     * Set in onCreateView and returned by getInstance, so it is null until a view has been created
     * and then holds the most recently created instance.
     */
    static MainJinXingFragment mInstance;
    ItemTouchHelper mItemTouchHelper;
    TargetAdapter mAdapter;
    MyItemTouchHelperCallback myItemTouchHelperCallback ;
    /**
     * The same list object the adapter displays, so rows added or cleared here appear after the
     * next notifyDataSetChanged.
     */
    private List<TargetModel> modelList;
    /**
     * With no Looper given, the handler uses the looper of the thread that constructs the
     * fragment. Message 1 closes the refresh header and reloads from page 0; message 2 closes the
     * load-more footer and redraws after loadNextPage appended a page.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what){
                case 1:
                    mRefresh.finishRefresh(true);
                    initData(false);
                    System.out.println("refresh => refresh finish");
                    break;
                case 2:
                    mRefresh.finishLoadMore(true);
                    mAdapter.notifyDataSetChanged();
                    System.out.println("refresh => loadmore finish");
                    break;
            }
            return false;
        }
    });
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.INSTANCE.d("mainjinxingFragment onViewCreated");
        mContext = getActivity();
        init();

        EventBus.getDefault().register(this);
    }
    public static MainJinXingFragment getInstance(){
        return mInstance;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.rcdk_fragment_main_finish, null);
        ButterKnife.bind(this, mView);
        mInstance = this;
        return mView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void setListsViewAnimation() {
        mListView.setTranslationY(0f);
        LogUtils.INSTANCE.d("setListsViewAnimation");
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.target_anim);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        // Each child starts 1.15 animation durations after the previous one, first to last; with a
        // 300 ms animation the third child starts 690 ms after the first.
        controller.setDelay(1.15f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mListView.setLayoutAnimation(controller);
        mListView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mListView.invalidateItemDecorations();
        mListView.invalidate();
    }


    /**
     * A refresh waits 500 ms and then posts message 1, while load-more fetches the next page
     * directly.
     */
    void initRefresh(){
        RefreshLayout mRefresh = this.mRefresh;
        mRefresh.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        // Load-more is not offered while the rows don't fill the screen.
        mRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mRefresh.setRefreshHeader(new MaterialHeader(mContext).setShowBezierWave(true));
        mRefresh.setPrimaryColorsId(R.color.white, android.R.color.white);
        mRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
                // The page is still being fetched here, so this redraws the current rows; message
                // 2 redraws again once the new rows are in.
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    private void loadNextPage(){
        // The database query runs off the main thread; the rows are added and the adapter notified
        // back on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<TargetModel>models = DbManager.Companion.getINSTANCE().getTargetByPage(WxMain.getUID(), mCurPage);
                // The rows join the list on the handler's thread, where the adapter reads it.
                mHandler.post(() -> {
                modelList.addAll(models);
                LogUtils.INSTANCE.d("loadNextPage => "+modelList.size());
                // An empty page leaves mCurPage unchanged, so the next load-more asks for the same
                // page again: after pages 0 and 1 loaded, mCurPage is 2 and stays 2 until page 2
                // returns rows.
                if(models == null || models.size() == 0){
                } else { mCurPage++; }
                // Sent for empty and non-empty pages alike, so the footer stops spinning either
                // way.
                mHandler.sendEmptyMessage(2);
                });
            }
        }).start();
    }
    /**
     * Priority 1 puts this ahead of lower-priority AddNoteEvent subscribers, and POSTING runs it
     * on the posting thread. It reloads from page 0, then shows a dialog with the cached user's
     * balance and the event's addition.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void refresh(AddNoteEvent event) {
        LogUtils.INSTANCE.d("refreshNoteEvent");
        initData(true);

        User user = DbManager.Companion.getINSTANCE().getCacheUser();
        RecvGoldDialog dialog = new RecvGoldDialog(requireActivity());
        dialog.show(user.balance, event.getAddition());
    }
    /**
     * Needs the ButterKnife binding from onCreateView and mContext from onViewCreated, since it
     * uses mListView, mRefresh and the activity.
     */
    private void init() {
        IntentFilter intentFilter = new IntentFilter(Constant.BROADCAST_REFRESH_TARGET);
        mContext.registerReceiver(dataReceiver, intentFilter);
        mDatabase = DbManager.Companion.getINSTANCE();
        modelList = new ArrayList<>();
        // The cast holds because modelList was just created as an ArrayList.
        mAdapter = new TargetAdapter(mContext, (ArrayList<TargetModel>) modelList, mListView, false);
        mListView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(manager);
        LogUtils.INSTANCE.d("initListView init");
        initRefresh();
        loadNextPage();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in init() and the registration in onViewCreated.
        mContext.unregisterReceiver(dataReceiver);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Clears the shared list and restarts paging at page 0; the emptied list is redrawn when
     * message 2 arrives after the reload.
     */
    public void initData(boolean mMode){
        modelList.clear();
        mCurPage = 0;
        loadNextPage();
    }
    /**
     * Rows can move up or down after a long press, swiping does nothing, and accepted moves go to
     * the TargetItemMoveListener given to the constructor.
     */
    public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
        TargetItemMoveListener mItemMoveListener;
        public MyItemTouchHelperCallback(TargetItemMoveListener mItemMoveListener) {
            this.mItemMoveListener = mItemMoveListener;
        }
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            // View type 1 can't be dragged; for other rows the adapter position indexes modelList
            // directly, which relies on the adapter showing the same list in the same order.
            if (viewHolder.getItemViewType() == 1) {
                return makeMovementFlags(0, 0);
            }
            LogUtils.INSTANCE.d("TargetAdapter getMovementFlags => adapter 数据长度 "+mAdapter.getData().size());
            LogUtils.INSTANCE.d("TargetAdapter getMovementFlags => Fragment 数据长度 "+modelList.size());
            // Rows whose state is 0 stay fixed.
            if(modelList.get(position).state == 0){
                return makeMovementFlags(0,0);
            } else {
                return makeMovementFlags(
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN , 0);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int position = target.getAdapterPosition();
                LogUtils.INSTANCE.d("TargetAdapter getMovementFlags => onMove1 数据长度 "+mAdapter.getData().size());
                // The last adapter position and rows with state 0 are never drop targets;
                // otherwise the listener's result decides whether the move happened.
                if(position == mAdapter.getItemCount() - 1){
                    return false;
                } else if(modelList.get(position).state == 0){
                    return false;
                }
                LogUtils.INSTANCE.d("TargetAdapter getMovementFlags => onMove2 数据长度  , adapter = "+mAdapter+" ,size = "+mAdapter.getData().size());
                return mItemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        /**
         * When a drag starts the card grows over 200 ms and the list's rebound is turned off; when
         * the drag ends rebound is turned back on and row scales are reset.
         */
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            LogUtils.INSTANCE.d("actionState = "+actionState);
            // Started in every case, but only the drag branch attaches a listener that changes
            // anything.
            ValueAnimator animator = ValueAnimator.ofFloat(0,1);
            animator.setDuration(200);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                mListView.setRebounceEnable(false);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        float cardScale = (Float) animation.getAnimatedValue();
                        // Scale goes from 1.0 to 1.025 as the value runs from 0 to 1; halfway it
                        // is 1.0125.
                        viewHolder.itemView.setScaleX(1 + 0.025f * cardScale);
                        viewHolder.itemView.setScaleY(1 + 0.025f * cardScale);
                    }
                });

            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                mListView.setRebounceEnable(true);
                // Stops before the last position, so that row is not reset; rows not laid out give
                // a null holder and are skipped.
                for(int i = 0; i < mAdapter.getItemCount() - 1; i++){
                    RecyclerView.ViewHolder nextVH = mListView.findViewHolderForAdapterPosition(i);
                    if(nextVH != null){
                        nextVH.itemView.setScaleX(1);
                        nextVH.itemView.setScaleY(1);
                    }
                }
            }
            animator.start();
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    }

    /**
     * A BROADCAST_REFRESH_TARGET intent, matched case-insensitively, reloads the list from page 0.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(Constant.BROADCAST_REFRESH_TARGET)){
                LogUtils.INSTANCE.d("initListView dataReceiver");
                initData(false);
            }
        }
    };
}
