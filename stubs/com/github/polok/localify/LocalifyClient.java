/*
 * Stand-in for the Localify library (not served by a registry): only the members the app calls.
 * It reads a text file from the app's assets.
 */
package com.github.polok.localify;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class LocalifyClient {

    private final AssetManager assetManager;

    private LocalifyClient(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public LocalifyClient localify() {
        return this;
    }

    /**
     * Returns the whole asset as UTF-8 text.
     */
    public String loadAssetsFile(String fileName) {
        try (InputStream in = assetManager.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private AssetManager assetManager;

        public Builder withAssetManager(AssetManager assetManager) {
            this.assetManager = assetManager;
            return this;
        }

        public LocalifyClient build() {
            return new LocalifyClient(assetManager);
        }
    }
}
