/*
 * Performs one operation on a single evidence record when invoked as a no-argument function, with
 * the operation chosen by the kind fixed at construction. Deletion and stamping both synchronize
 * on the store returned by getRepository. Deletion removes the record's directory and then
 * publishes a list without it. Stamping reloads the record, checks it, renders a stamped JPEG from
 * the original, then hashes and signs it and replaces the stored record with a copy that carries
 * the new derivative. Gallery saving and link removal call straight into the application without
 * taking the lock.
 */
package app.ui;

import com.lanlalor.bearing.BearingApplication;

import app.crypto.CryptoUtil;
import app.evidence.Derivative;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.EvidenceStore;
import app.evidence.StampRenderer;
import app.sharing.SharedLinkStore;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonObject;

/**
 * Action on one record chosen by kind: 0 deletes it, 1 signs a new stamped copy, 2 saves it to the
 * gallery, any other kind removes its shared links.
 */
public final class RecordStoreAction implements Function0 {
    /**
     * Fixed at construction, so one instance always performs the same operation; values other than
     * 0, 1 and 2 all fall to the default branch.
     */
    public final int kind;
    public final BearingApplication application;
    public final Record record;

    public RecordStoreAction(final BearingApplication application, final Record record, final int kind) {
        this.kind = kind;
        this.application = application;
        this.record = record;
    }

    @Override
    public final Object invoke() {
        // Only case 1 returns the new record. The other cases return Unit.INSTANCE.
        switch (kind) {
            case 0:
                BearingApplication application = this.application;
                Record record = this.record;
                ((SharedLinkStore) application.getLinkStore().getValue()).deleteLinks(record.recordId());
                EvidenceStore evidenceStore = application.getRepository();
                synchronized (evidenceStore) {
                    // The record's files sit in a subdirectory named by its id under the store
                    // directory, and deleteRecursively removes that subdirectory together with
                    // everything in it.
                    File directory = evidenceStore.directory;
                    // A false result throws before the list is touched, so memory and disk stay
                    // matched for a failed delete.
                    if (!FilesKt.deleteRecursively(new File(directory, record.recordId()))) {
                        // Throwing inside the synchronized block still releases the store's
                        // monitor, so a failed delete does not leave the store locked.
                        throw new IllegalArgumentException("The record could not be deleted");
                    }
                    MutableStateFlow records = evidenceStore.records;
                    Iterable iterable = (Iterable) records.getValue();
                    // A new list is built instead of editing the current value, and every entry
                    // with this id is dropped, duplicates included.
                    ArrayList arrayList = new ArrayList();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object element;
                        Object element2 = element = iterator.next();
                        // Ids are compared with equals, so an entry matches by the content of its
                        // id string, not by being the same object.
                        if (!((Record) element2).recordId().equals(record.recordId())) {
                            arrayList.add(element);
                        }
                    }
                    // StateFlow compares the new value with the old one by equality; when no entry
                    // carried this id, the rebuilt list equals the old one and collectors get no
                    // new emission.
                    records.setValue(arrayList);
                    return Unit.INSTANCE;
                }
            case 1:
                BearingApplication application2 = this.application;
                Record record2 = this.record;
                EvidenceStore evidenceStore2 = application2.getRepository();
                Record updated;
                // Lookup, checks, render, signing and replacement all hold the store's lock, so
                // two stamp actions on one record cannot pick the same version number.
                synchronized (evidenceStore2) {
                    // The record is reloaded by id; the instance held by this action may be stale.
                    Record findRecord = evidenceStore2.findRecord(record2.recordId());
                    // A missing record is reported as IllegalStateException, unlike the two
                    // refusals below, which use IllegalArgumentException.
                    if (findRecord == null) {
                        throw new IllegalStateException("Record unavailable");
                    }
                    // The export check runs before any file is written, so a refused record gets
                    // no stray stamped file.
                    if (!evidenceStore2.isExportable(findRecord)) {
                        throw new IllegalArgumentException("The record changed; a new stamp cannot be signed");
                    }
                    // Only a record sealed with this installation's signer key can get a new
                    // signed stamp.
                    if (!Intrinsics.areEqual(findRecord.seal.publicKeyBase64, evidenceStore2.signer.publicKeyBase64())) {
                        throw new IllegalArgumentException("This installation does not hold this record's signing key");
                    }
                    // One timestamp is shared by the rendered stamp and the derivative built
                    // below, so the two always carry the same time.
                    String utcNowIso = MetadataHelpers.utcNowIso();
                    // The version follows the derivative count: with two derivatives the file is
                    // "<id>-stamped-v3.jpg".
                    String filename = findRecord.recordId() + "-stamped-v" + (findRecord.derivatives.size() + 1) + ".jpg";
                    // The same filename is used for the output file, the derivative entry and the
                    // visual-hash key, which keeps those three linked.
                    File recordFile = evidenceStore2.recordFile(findRecord, filename);
                    // When the record yields a place, it is merged into a copy of the metadata;
                    // otherwise the metadata is passed through unchanged.
                    JsonObject place = findRecord.findPlace();
                    JsonObject metadata;
                    if (place != null) {
                        JsonObject original = findRecord.metadata;
                        Map placeEntry = MapsKt.mapOf(new Pair("place", place));
                        Intrinsics.checkNotNullParameter(original, "<this>");
                        // The copy keeps the original key order. An existing "place" keeps its
                        // position and gets the newer value.
                        AbstractMap merged = new LinkedHashMap<>(original);
                        merged.putAll(placeEntry);
                        // The merged map becomes a new JsonObject, so findRecord.metadata itself
                        // is never modified.
                        metadata = new JsonObject(merged);
                    } else {
                        metadata = findRecord.metadata;
                    }
                    // The stamp is always rendered from the original file, never from an earlier
                    // stamped copy.
                    try {
                        StampRenderer.renderStamp(evidenceStore2.recordFile(findRecord, findRecord.originalFilename), recordFile, metadata, utcNowIso);
                    } catch (IOException thrown) {
                        // sneakyThrow never returns, and writing throw in front of it tells the
                        // compiler that this branch ends here.
                        throw sneakyThrow(thrown);
                    }
                    // The digest covers the bytes just written, so it must come after the render.
                    String digest = CryptoUtil.sha256Hex(FilesKt.readBytes(recordFile));
                    // The reason depends only on whether the record already names a stamped file:
                    // a record with no stampedFilename gets "Recalled stamp", and any other gets
                    // "Rendered later".
                    String reason = findRecord.stampedFilename == null ? "Recalled stamp" : "Rendered later";
                    // Each derivative gets a fresh random id, so two stamps of the same record
                    // stay distinct even where other fields match.
                    Derivative derivative = new Derivative(1, MetadataHelpers.randomUuid(), filename, digest, utcNowIso, reason, "");
                    // The payload is built from the unsigned derivative, which is then given the
                    // signature.
                    Derivative signed = Derivative.withSignature(
                            derivative, evidenceStore2.signer.sign(CryptoUtil.signingPayload(findRecord, derivative)));
                    // CollectionsKt.plus returns a new ArrayList with the signed derivative
                    // appended, and the record's own list is left as it was. With two derivatives
                    // before, the list now holds three, so the next stamp becomes v4.
                    ArrayList derivatives = (ArrayList) CollectionsKt.plus((Collection) findRecord.derivatives, signed);
                    Map hashes = findRecord.visualHashes;
                    String perceptualHash;
                    try {
                        // The perceptual hash is taken from the stamped file just written, not
                        // from the original.
                        perceptualHash = StampRenderer.perceptualHash(recordFile);
                    } catch (IOException thrown) {
                        throw sneakyThrow(thrown);
                    }
                    Pair pair = new Pair(filename, perceptualHash);
                    Intrinsics.checkNotNullParameter(hashes, "<this>");
                    Map updatedHashes;
                    // The record's map is never modified in place. A copy or a new single-entry
                    // map keyed by the new filename is used.
                    if (hashes.isEmpty()) {
                        updatedHashes = MapsKt.mapOf(pair);
                    } else {
                        AbstractMap copied = new LinkedHashMap<>(hashes);
                        // put overwrites any earlier hash stored under the same filename.
                        copied.put(filename, perceptualHash);
                        updatedHashes = copied;
                    }
                    // Builds a new record from the reloaded one with the extended derivatives and
                    // hashes; findRecord itself stays unchanged.
                    updated = Record.copy(findRecord, derivatives, null, null, updatedHashes, false, false, null, 7615);
                    // Replacing the record before the lock is released means a following stamp
                    // action already sees the new derivative count.
                    evidenceStore2.replaceRecord(updated);
                }
                // Returned after the lock is released; callers of case 1 receive this Record,
                // while the other cases give Unit.
                return updated;
            case 2:
                // Runs without the store's lock.
                this.application.saveToGallery(this.record);
                // Uses the record held by this action as given, without reloading it by id as case
                // 1 does.
                return Unit.INSTANCE;
            default:
                BearingApplication application3 = this.application;
                Record record4 = this.record;
                ((SharedLinkStore) application3.getLinkStore().getValue()).deleteLinks(record4.recordId());
                return Unit.INSTANCE;
        }
    }

    // Rethrows the checked exceptions of the stamp render without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
