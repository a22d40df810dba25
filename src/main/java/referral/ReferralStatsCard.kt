/*
 * Shows the user's invite code in a centered column of white icon and text, followed by an
 * explanatory sentence and a share button. Every dynamic value comes from the stats object. The
 * button hands that object back whole on click, so the caller decides what to share.
 */
package referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.TextFormats
import com.fentazo.sadecekurye.core.domain.model.ReferralStats

@Composable
internal fun ColumnScope.ReferralStatsCard(stats: ReferralStats,onInviteClick: (ReferralStats) -> Unit){
    Column(Modifier.fillMaxWidth().padding(20.dp),horizontalAlignment=Alignment.CenterHorizontally,verticalArrangement=Arrangement.spacedBy(8.dp)){
        Icon(Icons.Filled.CardGiftcard,contentDescription=null,tint=Color.White,modifier=Modifier.size(36.dp))
        Text("Davet Kodun",color=Color.White.copy(alpha=0.85f),style=MaterialTheme.typography.bodyMedium)
        Text(stats.myCode,color=Color.White,fontWeight=FontWeight.Bold,style=MaterialTheme.typography.headlineLarge)
        // The sentence embeds unlockThreshold and the bonus formatted by
        // TextFormats.formatCurrencyValue. It therefore quotes the same threshold that InviteeRow
        // uses as the denominator for each invitee's progress.
        Text("Bir tan\u0131d\u0131\u011f\u0131n bu kodla kay\u0131t olup ${stats.unlockThreshold} teslimat yap\u0131nca ikiniz de ${TextFormats.formatCurrencyValue(stats.nextUnlockBonusTry)} bonus kazan\u0131rs\u0131n\u0131z.",color=Color.White.copy(alpha=0.85f),textAlign=TextAlign.Center,style=MaterialTheme.typography.bodySmall)
        // The white container with primary-colored content contrasts with the white text above it.
        Button(onClick={onInviteClick(stats)},colors=ButtonDefaults.buttonColors(containerColor=Color.White,contentColor=MaterialTheme.colorScheme.primary)){
            ShareButtonContent()
        }
    }
}
