/*
 * Binds the two views of the third authentication step, tv1 and btn1, into BasicAuthStep3Fragment
 * from the view tree passed in. It attaches no click listeners. unbind clears target and both
 * fields, and calling it a second time throws, because target is already null.
 */
package com.work.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.entity.UserWrapper;
import com.work.mine.okhttp.ApiHelper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding for BasicAuthStep3Fragment, in the form of the committed *_ViewBinding classes. */
public class BasicAuthStep3Fragment_ViewBinding implements Unbinder {
    public BasicAuthStep3Fragment target;

    @UiThread
    public BasicAuthStep3Fragment_ViewBinding(final BasicAuthStep3Fragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field if tv1 is missing from source or is not a
        // TextView.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasicAuthStep3Fragment target = this.target;
        // Stops a repeated unbind, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.btn1 = null;
    }
}
