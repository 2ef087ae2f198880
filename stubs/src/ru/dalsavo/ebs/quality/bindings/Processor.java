package ru.dalsavo.ebs.quality.bindings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the native quality processor: it measures the photo or the sound it is given and
 * checks each measure against the limits of the session's configuration.
 * <p>
 * The configuration is a JSON object; each check is a key with an object of "minimum" and/or
 * "maximum", and "version" names the configuration, e.g.
 * {"version": "1", "brightness": {"minimum": 0.25, "maximum": 0.85}, "sharpness": {"minimum": 20}}.
 * Photo checks: "size" (shorter side, px), "brightness" (mean luma, 0..1), "contrast" (standard
 * deviation of luma, 0..1), "sharpness" (variance of the luma Laplacian on the image scaled to at
 * most 640 px, luma 0..255). Sound checks (16-bit PCM, WAV or raw mono 16 kHz): "duration" (s),
 * "level" (RMS, dBFS), "clipping" (share of samples at full scale, 0..1).
 */
public final class Processor {

    static final String VERSION = "1.0-standin";

    private static final int MAX_ANALYSED_SIDE = 640;
    private static final int RAW_PCM_SAMPLE_RATE = 16000;
    private static final int CLIPPED_SAMPLE = 32767;
    private static final double SILENCE_DBFS = -120.0;

    private Processor() {
    }

    /**
     * Returns null when the configuration is not a JSON object. The photo stand-in needs no model
     * files, so modelsPath is not read.
     */
    public static Session imageCreateAndInitFromMemory(String configuration, String modelsPath) throws ProcessorException {
        return createSession(Session.PHOTO, configuration);
    }

    public static void imageFullSessionDestroy(Session session) throws ProcessorException {
        destroy(session);
    }

    /**
     * Creates a sound session from the configuration file at configurationPath. Returns null when
     * the file cannot be read or is not a JSON object. type picks the sound engine; the stand-in
     * has one, so it is not read.
     */
    public static Session create(int type, String configurationPath) throws ProcessorException {
        try {
            String configuration = new String(Files.readAllBytes(Paths.get(configurationPath)), StandardCharsets.UTF_8);
            return createSession(Session.SOUND, configuration);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Releases the session; a null session is nothing to release.
     */
    public static void destroy(Session session) throws ProcessorException {
        if (session == null) return;
        synchronized (session) {
            session.values.clear();
            session.state = "destroyed";
        }
    }

    /**
     * Measures the data and checks it. True when every configured check passed.
     */
    public static boolean validate(Session session, byte[] data) throws ProcessorException {
        Session s = live(session);
        synchronized (s) {
            s.values.clear();
            s.cursor = 0;
            long status = s.kind == Session.PHOTO ? measurePhoto(s, data) : measureSound(s, data);
            if (status == 0) {
                for (Session.Value value : s.values) {
                    if (value.passed == 2) status |= flag(s.kind, value.name);
                }
            }
            s.status = status;
            s.state = status == 0 ? "passed" : "failed";
            return status == 0;
        }
    }

    /**
     * Status of the last validation: 0, a single error code or the flags of the failed checks
     * (PhotoQuality, SoundQuality).
     */
    public static long sessionStatus(Session session) throws ProcessorException {
        Session s = live(session);
        synchronized (s) {
            return s.status;
        }
    }

    /**
     * "created", "passed" or "failed" after the last validation, "destroyed" once released.
     */
    public static String sessionState(Session session) throws ProcessorException {
        if (session == null) throw new ProcessorException("Session is null");
        synchronized (session) {
            return session.state;
        }
    }

    /**
     * Copies the first measured parameter of the last validation into value; false when there is
     * none.
     */
    public static boolean findFirst(Session session, Session.Value value) throws ProcessorException {
        Session s = live(session);
        synchronized (s) {
            s.cursor = 0;
            return findNext(s, value);
        }
    }

    /**
     * Copies the next measured parameter into value; false after the last one.
     */
    public static boolean findNext(Session session, Session.Value value) throws ProcessorException {
        Session s = live(session);
        synchronized (s) {
            if (s.cursor >= s.values.size()) return false;
            Session.Value next = s.values.get(s.cursor++);
            value.name = next.name;
            value.value = next.value;
            value.passed = next.passed;
            return true;
        }
    }

    private static Session live(Session session) throws ProcessorException {
        if (session == null) throw new ProcessorException("Session is null");
        if ("destroyed".equals(session.state)) throw new ProcessorException("Session is destroyed");
        return session;
    }

    private static Session createSession(int kind, String configuration) {
        JSONObject json;
        try {
            json = new JSONObject(configuration == null ? "" : configuration);
        } catch (JSONException e) {
            return null;
        }
        Session session = new Session(kind, VERSION, json.optString("version", ""));
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String name = keys.next();
            JSONObject check = json.optJSONObject(name);
            if (check != null && (check.has("minimum") || check.has("maximum"))) {
                session.limits.put(name, new Double[]{
                        check.has("minimum") ? check.optDouble("minimum") : null,
                        check.has("maximum") ? check.optDouble("maximum") : null});
            }
        }
        return session;
    }

    /**
     * Adds one measured parameter, checked against its limits when the session has any.
     */
    private static void add(Session session, String name, double measured) {
        int passed = 0;
        Double[] limit = session.limits.get(name);
        if (limit != null) {
            boolean within = (limit[0] == null || measured >= limit[0]) && (limit[1] == null || measured <= limit[1]);
            passed = within ? 1 : 2;
        }
        session.values.add(new Session.Value(name, measured, passed));
    }

    private static long flag(int kind, String name) {
        for (Quality quality : kind == Session.PHOTO ? PhotoQuality.values() : SoundQuality.values()) {
            Enum<?> error = (Enum<?>) quality;
            if (error.name().equalsIgnoreCase(name)) return quality.raw();
        }
        return 0;
    }

    private static long measurePhoto(Session session, byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return PhotoQuality.IMAGE_NOT_DECODED.raw();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_ANALYSED_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) return PhotoQuality.IMAGE_NOT_DECODED.raw();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();

        double[] luma = new double[pixels.length];
        double sum = 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            luma[i] = 0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff);
            sum += luma[i];
        }
        double mean = sum / luma.length;
        double squares = 0;
        for (double y : luma) squares += (y - mean) * (y - mean);

        // 4-neighbour Laplacian over the inner pixels: its variance grows with the edges' contrast.
        double lapSum = 0;
        double lapSquares = 0;
        int lapCount = 0;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                double lap = luma[i - 1] + luma[i + 1] + luma[i - width] + luma[i + width] - 4 * luma[i];
                lapSum += lap;
                lapSquares += lap * lap;
                lapCount++;
            }
        }
        double sharpness = lapCount == 0 ? 0 : lapSquares / lapCount - (lapSum / lapCount) * (lapSum / lapCount);

        add(session, "size", Math.min(bounds.outWidth, bounds.outHeight));
        add(session, "brightness", mean / 255.0);
        add(session, "contrast", Math.sqrt(squares / luma.length) / 255.0);
        add(session, "sharpness", sharpness);
        return 0;
    }

    private static long measureSound(Session session, byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int sampleRate = RAW_PCM_SAMPLE_RATE;
        int channels = 1;
        if (data.length >= 12 && "RIFF".equals(new String(data, 0, 4, StandardCharsets.US_ASCII))
                && "WAVE".equals(new String(data, 8, 4, StandardCharsets.US_ASCII))) {
            // Walks the WAV chunks: "fmt " gives the format, "data" the samples.
            ByteBuffer samples = null;
            int position = 12;
            while (position + 8 <= data.length) {
                String id = new String(data, position, 4, StandardCharsets.US_ASCII);
                int size = buffer.getInt(position + 4);
                int start = position + 8;
                if (size < 0 || start + size > data.length) size = data.length - start;
                if (id.equals("fmt ") && size >= 16) {
                    if (buffer.getShort(start) != 1 || buffer.getShort(start + 14) != 16) {
                        return SoundQuality.SOUND_NOT_DECODED.raw();
                    }
                    channels = buffer.getShort(start + 2);
                    sampleRate = buffer.getInt(start + 4);
                } else if (id.equals("data")) {
                    samples = ByteBuffer.wrap(data, start, size).slice().order(ByteOrder.LITTLE_ENDIAN);
                }
                position = start + size + (size & 1);
            }
            if (samples == null) return SoundQuality.SOUND_NOT_DECODED.raw();
            buffer = samples;
        }
        int count = buffer.remaining() / 2;
        if (count == 0 || sampleRate <= 0 || channels <= 0) return SoundQuality.SOUND_NOT_DECODED.raw();

        double squares = 0;
        int clipped = 0;
        for (int i = 0; i < count; i++) {
            short sample = buffer.getShort(buffer.position() + i * 2);
            squares += (double) sample * sample;
            if (Math.abs((int) sample) >= CLIPPED_SAMPLE) clipped++;
        }
        double rms = Math.sqrt(squares / count);

        add(session, "duration", (double) count / channels / sampleRate);
        add(session, "level", rms == 0 ? SILENCE_DBFS : Math.max(SILENCE_DBFS, 20 * Math.log10(rms / 32768.0)));
        add(session, "clipping", (double) clipped / count);
        return 0;
    }
}
