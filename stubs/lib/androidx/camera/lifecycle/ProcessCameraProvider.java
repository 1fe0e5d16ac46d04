// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle, not served by Maven Central).
// The camera is a device: the lenses present and the frame they see are set by the host or a test
// (setDevice); bound use cases get the current frame at once and each new one, until unbound.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static final Set<Integer> lenses = new HashSet<>(Arrays.asList(CameraSelector.LENS_FACING_FRONT, CameraSelector.LENS_FACING_BACK));
    private static Bitmap frame;
    private final List<UseCase> bound = new ArrayList<>();

    /** The device's side: which lenses it has and the frame the camera sees now. */
    public static void setDevice(Set<Integer> lensFacings, Bitmap currentFrame) {
        lenses.clear();
        lenses.addAll(lensFacings);
        frame = currentFrame;
        if (frame != null) {
            for (UseCase useCase : new ArrayList<>(INSTANCE.bound)) useCase.onFrame(frame);
        }
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public ProcessCameraProvider get() { return INSTANCE; }
            @Override public ProcessCameraProvider get(long timeout, TimeUnit unit) { return INSTANCE; }
        };
    }

    public boolean hasCamera(CameraSelector selector) {
        return lenses.contains(selector.getLensFacing());
    }

    public void unbindAll() {
        bound.clear();
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (!hasCamera(selector)) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        List<UseCase> added = Arrays.asList(useCases);
        bound.addAll(added);
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) bound.removeAll(added);
        });
        if (frame != null) {
            for (UseCase useCase : added) useCase.onFrame(frame);
        }
        return () -> selector;
    }
}
