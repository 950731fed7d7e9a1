/*
 * Declares the view handles and the data slot for the dtph_item layout, and the static inflate and
 * bind factories. Five views, including an ImageView and the item's LinearLayout, are final fields
 * set once by the protected constructor. A User model sits in the @Bindable mData field, which a
 * subclass's setData fills and getData returns. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate or
 * bind R.layout.dtph_item.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DtphItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dtText;
    @NonNull
    public final android.widget.ImageView headImg;
    @NonNull
    public final android.widget.TextView nickName;
    @NonNull
    public final android.widget.TextView num;
    /**
     * root holds the item's LinearLayout and is separate from the root parameter of inflate, which
     * names the parent container.
     */
    @NonNull
    public final android.widget.LinearLayout root;
    // variables
    @Bindable
    protected com.syvavel.phone.model.User mData;
    // methods
    public abstract void setData(@Nullable com.syvavel.phone.model.User Data);
    // getters
    @Nullable
    public com.syvavel.phone.model.User getData() {
        // Returns the User last given to setData, or null before any is set.
        return mData;
    }

    protected DtphItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dtText
        , android.widget.ImageView headImg
        , android.widget.TextView nickName
        , android.widget.TextView num
        , android.widget.LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtText = dtText;
        this.headImg = headImg;
        this.nickName = nickName;
        this.num = num;
        this.root = root;
    }

    public static DtphItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DtphItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DtphItemBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.dtph_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DtphItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DtphItemBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot set to false, so the returned binding's root
        // view stays unattached until the caller adds it to a container.
        return (DtphItemBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.dtph_item, null, false, bindingComponent);
    }

    public static DtphItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DtphItemBinding bind(@NonNull View view, Object bindingComponent) {
        return (DtphItemBinding)bind(bindingComponent, view, com.syvavel.phone.R.layout.dtph_item);
    }
}
