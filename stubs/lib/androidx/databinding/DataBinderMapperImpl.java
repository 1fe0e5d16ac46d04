// Stand-in for the data binding runtime (androidx.databinding), which no served package provides.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's merged mapper: the module mappers and, through collectDependencies, the ones they depend on.
 * Modules are loaded by class name, so one that is not in the build is skipped.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] MODULES = {
            "com.belmemex.wnyg.DataBinderMapperImpl",
            "com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper",
            "com.pelmeza.router.DataBinderMapperImpl",
            "com.taltatix.quality.DataBinderMapperImpl",
            "com.taltatix.quality_internal.DataBinderMapperImpl",
            "com.taltatix.camera.DataBinderMapperImpl",
            "com.belmemex.attendance.DataBinderMapperImpl",
            "com.belmemex.wnyg.main.service.pay.PayDataBinderMapper",
            "com.belmemex.wnyg.main.service.meeting.MeetingDataBinderMapper",
            "com.belmemex.wnyg.main.communication.ContactsDataBinderMapper",
            "com.belmemex.wnyg.main.service.engineering.EngineeringDataBinderMapper",
            "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
    };

    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();

    public DataBinderMapperImpl() {
        for (String name : MODULES) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                // module not in the build
            }
        }
    }

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
