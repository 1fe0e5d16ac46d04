/*
 * Registers a factory under the name "ChooseAddressDialog" for the host "main" when the module is
 * created, and removes it on destroy. The factory builds a new ChooseAddressDialog on every call
 * and always gives it an arguments Bundle.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Function1;
import com.belmemex.wnyg.widget.address.ChooseAddressDialog;

import java.util.HashSet;

// 这是一个生成类,是由 Component 框架自动生成的
// 作用是在 onCreate 的时候注册本模块的 Fragment, 在 onDestroy 的时候反注册
@Keep
@ComponentGeneratedAnno
public final class MainFragmentGenerated extends ModuleFragmentImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        {
            // This name must match the one removed in onDestroy and the one listed in
            // getFragmentNameSet.
            FragmentManager.register("ChooseAddressDialog", new Function1<Bundle, ChooseAddressDialog>() {

                @Override
                public ChooseAddressDialog apply(Bundle bundle) {

                    // A null bundle is replaced with an empty one, so the fragment's arguments are
                    // never null.
                    Bundle finalBundle = bundle == null ? new Bundle() : bundle;
                    ChooseAddressDialog fragment = new ChooseAddressDialog();
                    fragment.setArguments(finalBundle);
                    return fragment;

                }

            });
        }
    }

    @Override
    public String getHost() {
        return "main";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentManager.unregister("ChooseAddressDialog");
    }

    @Override
    public HashSet<String> getFragmentNameSet() {
        // A new set is built on every call, so callers cannot change the registered names through
        // it.
        HashSet<String> set = new HashSet<>();
        set.add("ChooseAddressDialog");
        return set;
    }

}
