/*
 * Renders the auction listings held in AuctionCourierViewModel and lets a courier bid on one
 * through a bottom sheet. Tapping a card's button stores that listing in local state, which opens
 * the sheet. The sheet's button parses the typed price and launches placeBid, which writes the
 * outcome into the view model's state. When the collected uiState then reports a lastBidListingId,
 * an effect closes the sheet, clears the inputs and resets that id. While uiState reports loading,
 * a spinner replaces the list.
 */
package auction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import coil3.compose.AsyncImage
import app.theme.TextFormats
import com.fentazo.sadecekurye.core.domain.model.DeliveryListing
import com.fentazo.sadecekurye.auction.AuctionCourierViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuctionCourierScreen(onBack: () -> Unit, viewModel: AuctionCourierViewModel = hiltViewModel(), modifier: Modifier? = null) {
    // Each emission of uiState recomposes the screen, so the list, the spinner and the button's
    // enabled flag follow the latest state.
    val uiState = viewModel.uiState.collectAsState()
    // Null means the sheet is hidden, and a listing means the sheet is open for bidding on it;
    // remember keeps this across recompositions.
    val selectedListing = remember { mutableStateOf<DeliveryListing?>(null) }
    // The price is held as raw text and is parsed only when the bid button is pressed.
    val targetPrice = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    // Keyed on the id, the effect restarts whenever it changes, including when it is reset to null
    // below; that restart finds null and does nothing.
    LaunchedEffect(uiState.value.lastBidListingId) {
        // A recorded bid closes the sheet and clears the inputs
        if (uiState.value.lastBidListingId != null) {
            selectedListing.value = null
            targetPrice.value = ""
            note.value = ""
            // Cleared once handled (as TransitionEffectCoroutine does), so a later bid on the same
            // listing closes the sheet again.
            viewModel.state.update { it.copy(lastBidListingId = null) }
        }
    }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        val state = uiState.value
        if (state.isLoading) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each card's button captures its own listing, so pressing it opens the sheet for
                // exactly that row.
                items(state.listings) { listing ->
                    ListingCourierCard(listing) { selectedListing.value = listing }
                }
            }
        }
    }
    // Reading the state once into a local lets the null check smart-cast it for use inside the
    // sheet's lambdas.
    val listing = selectedListing.value
    if (listing != null) {
        // Dismissing only clears the selection; the typed price and note stay, so the next listing
        // opened shows them until a bid succeeds.
        ModalBottomSheet(onDismissRequest = { selectedListing.value = null }) {
            // This scope belongs to the sheet's content, so closing the sheet while a bid is in
            // flight cancels the launched placeBid.
            val scope = rememberCoroutineScope()
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(listing.description, style = MaterialTheme.typography.titleMedium)
                Text(
                    listing.pickupAddress + "  \u2192  " + listing.dropoffAddress,
                    style = MaterialTheme.typography.bodyMedium
                )
                // KeyboardType.Number only asks for a numeric keyboard; any text can still be
                // typed, which is why the click parses it.
                OutlinedTextField(
                    value = targetPrice.value,
                    onValueChange = { targetPrice.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                OutlinedTextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    modifier = Modifier.fillMaxWidth()
                )
                Button(
                    onClick = {
                        targetPrice.value.toDoubleOrNull()?.let { price ->
                            scope.launch { placeBid(viewModel, listing.id, price, note.value) }
                        }
                    },
                    enabled = !uiState.value.isBidding
                ) {
                    Text("Teklif Ver")
                }
            }
        }
    }
}

/**
 * Shows one listing's photo, description, route and target price; its button only reports the
 * press through onBid.
 */
@Composable
fun ListingCourierCard(listing: DeliveryListing, onBid: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The photo is loaded from photoUrl at full width and a fixed 160 dp height, with no
            // content description.
            AsyncImage(listing.photoUrl, null, Modifier.fillMaxWidth().height(160.dp))
            // take(120) keeps at most the first 120 characters, so a 300-character description
            // shows only its first 120 and a shorter one is unchanged.
            Text(
                listing.description.take(120),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                listing.pickupAddress + "  \u2192  " + listing.dropoffAddress,
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Hedef: " + TextFormats.formatCurrencyValue(listing.targetPrice),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Button(onClick = onBid) {
                    Text("Teklif Ver")
                }
            }
        }
    }
}
