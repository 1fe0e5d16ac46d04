// Stand-in for the AgentWeb library's FileCompressor: hands the files a page chose to the registered engine.
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FileCompressor {
    private static final FileCompressor INSTANCE = new FileCompressor();
    private final List<FileCompressEngine> engines = new ArrayList<>();

    public static FileCompressor getInstance() {
        return INSTANCE;
    }

    public void registerFileCompressEngine(FileCompressEngine engine) {
        if (engine != null && !engines.contains(engine)) {
            engines.add(engine);
        }
    }

    public void unregisterFileCompressEngine(FileCompressEngine engine) {
        engines.remove(engine);
    }

    /** The last registered engine compresses; without one the files go back as chosen. */
    public void fileCompress(String type, Uri[] uris, ValueCallback<Uri[]> callback) {
        if (engines.isEmpty()) {
            callback.onReceiveValue(uris);
        } else {
            engines.get(engines.size() - 1).compressFile(type, uris, callback);
        }
    }

    public interface FileCompressEngine {
        void compressFile(String type, Uri[] uri, ValueCallback<Uri[]> callback);
    }
}
