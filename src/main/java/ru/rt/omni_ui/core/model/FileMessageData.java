/*
 * Describes a file or image attached to a message. It carries server-side names for the thumbnail
 * and media, plus optional local copies of the image, flagged @Exclude. The URL getters turn the
 * stored names into full addresses using the base media URL of the OmniChat singleton when one
 * exists. The *Path getters return the raw stored names.
 */
package ru.rt.omni_ui.core.model;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import ru.rt.omni_ui.core.OmniChat;
import ru.rt.omni_ui.core.model.serialize.Exclude;
import ru.rt.omni_ui.data.ByteBufferImage;

public class FileMessageData implements MessageData {

    private String id;

    private String uuid;

    /**
     * Stores only the file name part. getMediaThumb adds the directory prefix.
     */
    @SerializedName("media_thumb")
    private String mediaThumb;

    @SerializedName("media_url")
    private String mediaUrl;

    private int type;

    @Exclude
    private File localImage;

    @Exclude
    private ByteBufferImage localOmniImage;

    @Override
    public String getId() {
        return id;
    }

    public File getLocalImage() {
        return localImage;
    }

    public ByteBufferImage getLocalOmniImage() {
        return localOmniImage;
    }

    public String getMediaThumb() {
        // With a base B and mediaThumb t.jpg, the result is B + "fileStorage/files/thumb/t.jpg".
        // Without an OmniChat instance, only the relative path is returned. A null mediaThumb is
        // concatenated as the text "null".
        if (OmniChat.getInstance() != null) {
            return OmniChat.getInstance().getBaseMediaUrl() + "fileStorage/files/thumb/" + mediaThumb;
        } else {
            return "fileStorage/files/thumb/" + mediaThumb;
        }
    }

    public String getMediaThumbPath() {
        return mediaThumb;
    }

    public String getMediaUrl() {
        // Prefixes mediaUrl with the same fileStorage/files/thumb/ directory used by
        // getMediaThumb. It also falls back to the relative path when no OmniChat instance exists.
        if (OmniChat.getInstance() != null) {
            return OmniChat.getInstance().getBaseMediaUrl() + "fileStorage/files/thumb/" + mediaUrl;
        } else {
            return "fileStorage/files/thumb/" + mediaUrl;
        }
    }

    /**
     * Raw stored name with no base URL or directory prefix.
     */
    public String getMediaUrlPath() {
        return mediaUrl;
    }

    @Override
    public Integer getType() {
        // The primitive int field is boxed here, so this never returns null, unlike
        // TextMessageData.
        return type;
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalImage(File file) {
        localImage = file;
    }

    public void setLocalOmniImage(ByteBufferImage byteBufferImage) {
        this.localOmniImage = byteBufferImage;
    }

    public void setMediaThumb(String mediaThumb) {
        this.mediaThumb = mediaThumb;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // localOmniImage is not included in the printed form.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("uuid", uuid)
                .add("mediaThumb", mediaThumb)
                .add("mediaUrl", mediaUrl)
                .add("type", type)
                .add("localImage", localImage)
                .toString();
    }
}
