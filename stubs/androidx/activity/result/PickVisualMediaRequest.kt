// Stand-in for androidx.activity.result.PickVisualMediaRequest (androidx.activity): the media type a PickVisualMedia launch asks for.
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class PickVisualMediaRequest internal constructor() {
    var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
        internal set

    class Builder {
        private var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo

        fun setMediaType(mediaType: PickVisualMedia.VisualMediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        fun build(): PickVisualMediaRequest = PickVisualMediaRequest().apply { mediaType = this@Builder.mediaType }
    }
}

/** Kotlin form. */
fun PickVisualMediaRequest(mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo): PickVisualMediaRequest =
    PickVisualMediaRequest.Builder().setMediaType(mediaType).build()
