/*
 * Abstract binding for R.layout.get_cash_record_item. It exposes two TextViews and a bindable
 * GetCashRecord, with static inflate and bind factories that go through ViewDataBinding with that
 * layout id and cast the result to this type. Subclasses supply the two views through the
 * constructor and implement setData.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.R;

public abstract class GetCashRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amount;
    @NonNull
    public final android.widget.TextView createTime;
    /**
     * Null until setData stores a record; getData returns the value that was stored last.
     */
    @Bindable
    protected com.syvavel.phone.model.GetCashRecord mData;

    /**
     * amount and createTime are assigned in parameter order, so a subclass must pass them in that
     * order.
     */
    protected GetCashRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amount
        , android.widget.TextView createTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.createTime = createTime;
    }
    public abstract void setData(@Nullable com.syvavel.phone.model.GetCashRecord Data);
    @Nullable
    public com.syvavel.phone.model.GetCashRecord getData() {
        return mData;
    }
    @NonNull
    public static GetCashRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GetCashRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated row is
        // not added to it.
        return (GetCashRecordItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.get_cash_record_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GetCashRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GetCashRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment.
        return (GetCashRecordItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.get_cash_record_item, null, false, bindingComponent);
    }
    @NonNull
    public static GetCashRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GetCashRecordItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing get_cash_record_item view; the cast assumes the layout id maps to this
        // class.
        return (GetCashRecordItemBinding)bind(bindingComponent, view, R.layout.get_cash_record_item);
    }
}
