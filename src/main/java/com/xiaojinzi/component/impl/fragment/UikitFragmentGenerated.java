/*
 * Registers a ChatFragment factory under the name "ChatFragment" when the "uikit" host module is
 * created, and removes it when the module is destroyed. getFragmentNameSet reports that same
 * single name.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.pelmeza.im_uikit.ui.ChatFragment;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

@Keep
@ComponentGeneratedAnno
public final class UikitFragmentGenerated extends com.xiaojinzi.component.impl.fragment.ModuleFragmentImpl {
    
    public UikitFragmentGenerated() {
        super();
    }
    
    @java.lang.Override()
    public void onCreate(Application application) {
        super.onCreate(application);
        FragmentManager.register("ChatFragment", new Function1<Bundle, ChatFragment>() {
            @Override
            public ChatFragment apply(Bundle bundle) {
                // A null bundle is replaced by an empty one, so the fragment always receives
                // non-null arguments.
                Bundle arguments = bundle == null ? new Bundle() : bundle;
                ChatFragment fragment = new ChatFragment();
                fragment.setArguments(arguments);
                return fragment;
            }
        });
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key as onCreate; the two strings must stay identical or the factory stays
        // registered after destroy.
        FragmentManager.unregister("ChatFragment");
    }
    
    @java.lang.Override()
    public java.lang.String getHost() {
        return "uikit";
    }
    
    @java.lang.Override()
    public HashSet<java.lang.String> getFragmentNameSet() {
        HashSet<java.lang.String> temp = new HashSet<java.lang.String>();
        temp.add("ChatFragment");
        return temp;
    }
}
