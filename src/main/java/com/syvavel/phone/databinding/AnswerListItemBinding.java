/*
 * Declares the view handles and the data slot for the answer_list_item layout, and the static ways
 * to create the binding. Three TextViews are exposed as final fields, set once by the protected
 * constructor. A TargetModel sits in the @Bindable mData field, which the subclass's setData fills
 * and getData reads. The inflate and bind overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads, which inflate or bind
 * R.layout.answer_list_item.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView createTime;
    @NonNull
    public final android.widget.TextView isRight;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    protected com.syvavel.phone.model.TargetModel mData;
    // methods
    public abstract void setData(@Nullable com.syvavel.phone.model.TargetModel Data);
    // getters
    @Nullable
    public com.syvavel.phone.model.TargetModel getData() {
        // Returns the model last passed to setData, or null before any call.
        return mData;
    }

    protected AnswerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView createTime
        , android.widget.TextView isRight
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createTime = createTime;
        this.isRight = isRight;
        this.title = title;
    }

    /**
     * root serves as the parent for inflation, and the row is added to it only when attachToRoot
     * is true.
     */
    public static AnswerListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AnswerListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AnswerListItemBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.answer_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AnswerListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AnswerListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (AnswerListItemBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.answer_list_item, null, false, bindingComponent);
    }

    public static AnswerListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnswerListItemBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds a view already inflated from R.layout.answer_list_item and casts the library's
        // result to this type.
        return (AnswerListItemBinding)bind(bindingComponent, view, com.syvavel.phone.R.layout.answer_list_item);
    }
}
