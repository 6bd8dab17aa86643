package pdf

import com.tom_roush.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode

/** The bytes of the sealed record (a `.bearing` package) that a Capture Record PDF carries as an attachment, or null. */
fun readSealedAttachment(embeddedFiles: PDEmbeddedFilesNameTreeNode): ByteArray? =
    embeddedFiles.names?.entries?.firstOrNull { it.key.endsWith(".bearing", ignoreCase = true) }
        ?.value?.embeddedFile?.toByteArray()
