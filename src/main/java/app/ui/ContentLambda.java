/*
 * Composable content for a delete button that draws the filled delete icon, with a content
 * description built from the captured place's name. The kind is stored but never read, so value is
 * always cast to BearingPlace.
 */
package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.evidence.BearingPlace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 7 is the content of a muted-zone card's delete button: the delete icon, described with the
 * zone's name.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object value;

    public ContentLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A value that is not a BearingPlace throws ClassCastException here, before anything is
        // drawn.
        BearingPlace place = (BearingPlace) this.value;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // For a place named Quarry the description reads "Delete Quarry", which is the text
            // screen readers announce.
            IconKt.Icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Delete " + place.name, null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
