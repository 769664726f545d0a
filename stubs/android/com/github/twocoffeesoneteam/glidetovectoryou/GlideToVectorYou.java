// Stand-in for GlideToVectorYou (not served by any registry here): only the members the app calls.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gives a Glide request that loads SVG files as PictureDrawables. The first with() teaches Glide
 * (once per process) to decode an InputStream as an SVG (androidsvg) and turn it into a
 * PictureDrawable.
 */
public class GlideToVectorYou {

    private static boolean registered = false;
    private RequestBuilder<PictureDrawable> requestBuilder;

    private GlideToVectorYou() {
    }

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Activity activity) {
        synchronized (GlideToVectorYou.class) {
            if (!registered) {
                Glide.get(activity).getRegistry()
                        .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                        .append(InputStream.class, SVG.class, new SvgDecoder());
                registered = true;
            }
        }
        requestBuilder = Glide.with(activity).as(PictureDrawable.class);
        return this;
    }

    public RequestBuilder<PictureDrawable> getRequestBuilder() {
        return requestBuilder;
    }

    private static final class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
        @Override
        public boolean handles(InputStream source, Options options) {
            return true;
        }

        @Override
        public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
            try {
                return new SimpleResource<>(SVG.getFromInputStream(source));
            } catch (SVGParseException e) {
                throw new IOException("Cannot load SVG from stream", e);
            }
        }
    }

    private static final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Override
        public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}
