/*
 * Compose content lambda that draws the outlined search icon with no content description, tinted
 * with the iconTint colour of the captured theme.
 */
package app.delivery;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.SearchKt;
import app.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.Theme;

public final class SearchIconContent implements kotlin.jvm.functions.Function2 {

   public final Theme theme;

   public SearchIconContent(Theme theme) {
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      int changedFlags = ((Number) changed).intValue();
      // The body is skipped only when the low two bits of the flags equal 2 and the composer
      // reports it can skip. Flags of 0 or 3 always draw.
      if ((changedFlags & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            // Trace events are emitted only while tracing is active. The start and its matching
            // end sit inside the same branch.
            ComposerKt.traceEventStart(-33199218, changedFlags, -1, "com.fentazo.sadecekurye.musteri.AramaAlani.<anonymous> (A2AdresScreen.kt:269)");
         }

         IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.Outlined.INSTANCE), null, null, this.theme.colors.iconTint, composer, 48, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
