/*
 * Sends photo or sound bytes by HTTP POST to a configured host and turns the JSON reply into a
 * Result. sendPhoto and sendSound each pick a path from QualityType and a checker. request
 * performs the exchange, and deserializeResult maps the reply's integer code through the checker
 * into an error set, carrying metadata and version along unchanged.
 */
package ru.dalsavo.ebs.quality.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.dalsavo.ebs.quality.bindings.BindUtils;
import ru.dalsavo.ebs.quality.bindings.PhotoQuality;
import ru.dalsavo.ebs.quality.bindings.Quality;
import ru.dalsavo.ebs.quality.bindings.SoundQuality;
import ru.dalsavo.ebs.quality.result.Property;
import ru.dalsavo.ebs.quality.result.Result;
import ru.dalsavo.ebs.quality.result.Version;

/**
 * Клиент удалённой проверки качества биометрии
 */
public final class RestfulQualityClient implements QualityClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(RestfulQualityClient.class);
    private static final Gson GSON = new GsonBuilder().create();

    private final String hostname;

    public RestfulQualityClient(String hostname) {
        this.hostname = hostname;
    }

    /**
     * Gson target for the reply body; fields missing from the JSON stay null, or 0 for code.
     */
    static final class QualityResponse implements Serializable {
        @SerializedName("metadata")
        public Map<String, Property> metadata;
        @SerializedName("version")
        public Version version;
        @SerializedName("code")
        public int code;
    }

    public static <Q extends Quality> Result<Q> deserializeResult(BindUtils.QualityChecker<Q> checker, Reader reader) {
        QualityResponse r = GSON.fromJson(reader, QualityResponse.class);
        Set<Q> s = checker.apply(r.code);
        // The same code that produced the error set is stored as the Result's quality, widened to
        // long.
        return new Result<>(s, r.metadata, r.version, r.code);
    }

    private <Q extends Quality> Result<Q> request(String path, byte[] data, BindUtils.QualityChecker<Q> checker) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(String.format("%s/%s", hostname, path)).openConnection();
            connection.setRequestProperty("User-Agent", "demo-v0.5");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The whole payload is sent as the raw request body, as the octet-stream content type
            // declares.
            connection.getOutputStream().write(data);
            int responseCode = connection.getResponseCode();
            // Any status other than 200 is logged with the server's message and yields null
            // instead of a Result, so callers have to check for null.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                LOGGER.error(connection.getResponseMessage());
                return null;
            } else {
                // The body is decoded as UTF-8, and both streams are closed once parsing finishes.
                try (
                        InputStream inputStream = connection.getInputStream();
                        Reader reader = new InputStreamReader(inputStream, "UTF-8")
                ) {
                    return deserializeResult(checker, reader);
                }
            }
        } catch (Exception e) {
            // Network, parsing and checker failures all surface as an unchecked RuntimeException
            // wrapping the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Result<PhotoQuality> sendPhoto(byte[] photo) {
        return request(QualityType.PHOTO.path, photo, new PhotoQualityChecker());
    }

    @Override
    public Result<SoundQuality> sendSound(byte[] sound) {
        return request(QualityType.SOUND.path, sound, new SoundQualityChecker());
    }

}
