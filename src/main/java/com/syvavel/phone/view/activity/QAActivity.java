/*
 * Shows a static FAQ as a vertical RecyclerView built from two string-array resources. onCreate
 * pairs each title with the text at the same index into QAModel entries, passes the list to
 * QAAdapter and attaches a LinearLayoutManager. The back button finishes the activity through
 * onClick.
 */
package com.syvavel.phone.view.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.phone.R;
import com.syvavel.phone.model.QAModel;
import com.syvavel.phone.view.adapter.QAAdapter;

import java.util.ArrayList;
import java.util.List;

public class QAActivity extends Activity implements View.OnClickListener{
    private RecyclerView mListView;
    private QAAdapter mAdater;
    /**
     * Filled once in onCreate and handed to the adapter, which works from this same list instance.
     */
    private List<QAModel> mData = new ArrayList<>();
    private View mBack;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa);
        mBack = findViewById(R.id.backbtn);
        String[] qa_title = getResources().getStringArray(R.array.qa_title);
        String[] qa_keys = getResources().getStringArray(R.array.qa_text);
        // The loop runs over qa_title's length, so qa_text must have at least as many entries or
        // indexing throws; entries beyond that in qa_text are ignored.
        for (int i = 0; i < qa_title.length; i++) {
            QAModel model = new QAModel();
            model.setTitle(qa_title[i]);
            // Titles and texts are matched by index, e.g. qa_title[2] goes with qa_text[2].
            model.setText(qa_keys[i]);
            mData.add(model);
        }

        mListView = findViewById(R.id.listview);
        mAdater = new QAAdapter(this, mData);
        mListView.setAdapter(mAdater);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A LinearLayoutManager with no orientation argument lays the items out vertically.
        mListView.setLayoutManager(manager);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        // On API 21+ gives a white status bar with dark icons, which only take effect from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mBack) {
            finish();
        }
    }
}
