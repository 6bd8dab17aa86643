package app.ui;

import com.lanlalor.bearing.BearingApplication;

import app.crypto.CryptoUtil;
import app.evidence.Derivative;
import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence2.EvidenceStore;
import app.evidence2.StampRenderer;
import app.sharing.SharedLinkStore;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Action on one record chosen by kind: 0 deletes it, 1 signs a new stamped copy, 2 saves it to the
 * gallery, any other kind removes its shared links.
 */
public final class RecordAction2 implements g7.a_2 {
    public final int kind;
    public final BearingApplication application;
    public final Record record;

    public RecordAction2(final BearingApplication application, final Record record, final int kind) {
        this.kind = kind;
        this.application = application;
        this.record = record;
    }

    @Override
    public final Object a() {
        // Only case 1 returns the new record. The other cases return t6.x_2.a.
        switch (kind) {
            case 0:
                BearingApplication application = this.application;
                Record record = this.record;
                ((SharedLinkStore) application.clock.getValue()).deleteLinks(record.recordId());
                EvidenceStore evidenceStore = application.getRepository();
                synchronized (evidenceStore) {
                    File directory = evidenceStore.directory;
                    // A false result throws before the list is touched, so memory and disk stay
                    // matched for a failed delete.
                    if (!e7.l_2.M(new File(directory, record.recordId()))) {
                        throw new IllegalArgumentException("The record could not be deleted");
                    }
                    v7.b0_2 records = evidenceStore.records;
                    Iterable iterable = (Iterable) records.getValue();
                    // A new list is built instead of editing the current value, and every entry
                    // with this id is dropped, duplicates included.
                    ArrayList arrayList = new ArrayList();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object element;
                        Object element2 = element = iterator.next();
                        if (!((Record) element2).recordId().equals(record.recordId())) {
                            arrayList.add(element);
                        }
                    }
                    records.g(null, arrayList);
                    return t6.x_2.a;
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
                    if (findRecord == null) {
                        throw new IllegalStateException("Record unavailable");
                    }
                    if (!evidenceStore2.isExportable(findRecord)) {
                        throw new IllegalArgumentException("The record changed; a new stamp cannot be signed");
                    }
                    // Only a record sealed with this installation's signer key can get a new
                    // signed stamp.
                    if (!h7.j_2.a(findRecord.seal.publicKey, evidenceStore2.signer.publicKey())) {
                        throw new IllegalArgumentException("This installation does not hold this record's signing key");
                    }
                    String utcNowIso = MetadataHelpers.utcNowIso();
                    // The version follows the derivative count: with two derivatives the file is
                    // "<id>-stamped-v3.jpg".
                    String string = findRecord.recordId() + "-stamped-v" + (findRecord.derivatives.size() + 1) + ".jpg";
                    File recordFile = evidenceStore2.recordFile(findRecord, string);
                    g8.y_2 place = findRecord.findPlace();
                    g8.y_2 metadata;
                    if (place != null) {
                        g8.y_2 original = findRecord.metadata;
                        Map placeEntry = u6.w.f0(new t6.h_2("place", place));
                        h7.j_2.e(original, "<this>");
                        // The copy keeps the original key order. An existing "place" keeps its
                        // position and gets the newer value.
                        AbstractMap merged = new LinkedHashMap<>(original);
                        merged.putAll(placeEntry);
                        metadata = new g8.y_2(merged);
                    } else {
                        metadata = findRecord.metadata;
                    }
                    // The stamp is always rendered from the original file, never from an earlier
                    // stamped copy.
                    StampRenderer.renderStamp(evidenceStore2.recordFile(findRecord, findRecord.originalFilename), recordFile, metadata, utcNowIso);
                    // The digest covers the bytes just written, so it must come after the render.
                    String digest = CryptoUtil.digestHex(e7.l_2.O(recordFile));
                    String s2 = findRecord.stampedFilename == null ? "Recalled stamp" : "Rendered later";
                    Derivative derivative = new Derivative(1, MetadataHelpers.randomUuid(), string, digest, utcNowIso, s2, "");
                    // The payload is built from the unsigned derivative, which is then given the
                    // signature.
                    Derivative signed = Derivative.withSignature(
                            derivative, evidenceStore2.signer.sign(CryptoUtil.signingPayload(findRecord, derivative)));
                    ArrayList derivatives = u6.l_2.Y(findRecord.derivatives, signed);
                    Map hashes = findRecord.visualHashes;
                    String perceptualHash = StampRenderer.perceptualHash(recordFile);
                    t6.h_2 pair = new t6.h_2(string, perceptualHash);
                    h7.j_2.e(hashes, "<this>");
                    Map hashes2;
                    // The record's map is never modified in place. A copy or a new single-entry
                    // map keyed by the new filename is used.
                    if (hashes.isEmpty()) {
                        hashes2 = u6.w.f0(pair);
                    } else {
                        AbstractMap copied = new LinkedHashMap<>(hashes);
                        copied.put(string, perceptualHash);
                        hashes2 = copied;
                    }
                    updated = Record.copy(findRecord, derivatives, null, null, hashes2, false, false, null, 7615);
                    evidenceStore2.replaceRecord(updated);
                }
                return updated;
            case 2:
                // Runs without the store's lock.
                this.application.saveToGallery(this.record);
                return t6.x_2.a;
            default:
                BearingApplication application3 = this.application;
                Record record4 = this.record;
                ((SharedLinkStore) application3.clock.getValue()).deleteLinks(record4.recordId());
                return t6.x_2.a;
        }
    }
}
