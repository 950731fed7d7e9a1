/*
 * Holds the view handles and the view-model slot for the statics_fragment layout. The layout has
 * an MPAndroidChart bar chart and line chart, a rebounding scroll view, a loading view, and
 * several text and image views. Static inflate and bind methods without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which create the binding with
 * R.layout.statics_fragment. A subclass supplies all sixteen views to the constructor and
 * implements setVm. getVm returns the last stored model, or null.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aleck.microtalk.view.loading.LoadingView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.syvavel.phone.R;
import com.syvavel.phone.view.elastic.ReboundScrollView;
import com.syvavel.phone.viewmodel.StaticsViewModel;

public abstract class StaticsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChat;
    @NonNull
    public final ImageView barChatEmoji;
    @NonNull
    public final TextView barPingjia;
    @NonNull
    public final TextView lineBarTopText;
    @NonNull
    public final TextView lineBarTopText2;
    @NonNull
    public final TextView lineBarTopText3;
    @NonNull
    public final ImageView lineChartEmoji;
    @NonNull
    public final LineChart lineChat;
    @NonNull
    public final TextView linePingjia;
    /**
     * The field keeps the layout's spelling, loaddingView, so calling code must use that exact
     * name.
     */
    @NonNull
    public final LoadingView loaddingView;
    @NonNull
    public final ReboundScrollView scrollView;
    @NonNull
    public final TextView testData;
    @NonNull
    public final TextView zhuBarTopText;
    @NonNull
    public final TextView zhuBarTopText2;
    @NonNull
    public final TextView zhuBarTopText3;
    @NonNull
    public final TextView zhuBarTopText4;
    @Bindable
    protected StaticsViewModel mVm;

    protected StaticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BarChart barChat
            , ImageView barChatEmoji
            , TextView barPingjia
            , TextView lineBarTopText
            , TextView lineBarTopText2
            , TextView lineBarTopText3
            , ImageView lineChartEmoji
            , LineChart lineChat
            , TextView linePingjia
            , LoadingView loaddingView
            , ReboundScrollView scrollView
            , TextView testData
            , TextView zhuBarTopText
            , TextView zhuBarTopText2
            , TextView zhuBarTopText3
            , TextView zhuBarTopText4
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks. Each final view
        // field below is assigned once and cannot later point at another view.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChat = barChat;
        this.barChatEmoji = barChatEmoji;
        this.barPingjia = barPingjia;
        this.lineBarTopText = lineBarTopText;
        this.lineBarTopText2 = lineBarTopText2;
        this.lineBarTopText3 = lineBarTopText3;
        this.lineChartEmoji = lineChartEmoji;
        this.lineChat = lineChat;
        this.linePingjia = linePingjia;
        this.loaddingView = loaddingView;
        this.scrollView = scrollView;
        this.testData = testData;
        this.zhuBarTopText = zhuBarTopText;
        this.zhuBarTopText2 = zhuBarTopText2;
        this.zhuBarTopText3 = zhuBarTopText3;
        this.zhuBarTopText4 = zhuBarTopText4;
    }

    @NonNull
    public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root. With false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.statics_fragment and returns its binding typed as this abstract class.
        return ViewDataBinding.<StaticsFragmentBinding>inflateInternal(inflater, R.layout.statics_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StaticsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root stays detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<StaticsFragmentBinding>inflateInternal(inflater, R.layout.statics_fragment, null, false, component);
    }

    public static StaticsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StaticsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an R.layout.statics_fragment layout.
        return (StaticsFragmentBinding) bind(component, view, R.layout.statics_fragment);
    }

    @Nullable
    public StaticsViewModel getVm() {
        // Returns null until setVm has stored a model.
        return mVm;
    }

    /**
     * The subclass implements this by storing the model in mVm.
     */
    public abstract void setVm(@Nullable StaticsViewModel vm);
}
