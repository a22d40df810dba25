/*
 * Builds a job card's body from a JobListing as a ColumnScope lambda for a caller to place inside
 * its own column-scoped container. The body has a title row, a two-line description and a metadata
 * row, inside a padded inner Column with 8 dp between rows.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.JobListing

/**
 * This is a plain function, not a composable; it captures job and returns the lambda, which runs
 * only when the caller composes it.
 */
fun JobCardContent(
    job: JobListing,
): @Composable (ColumnScope.() -> Unit) = {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title the width left over after the chip, so a long title
            // ellipsizes on one line instead of pushing the chip off the row.
            Text(
                job.title,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f)
            )
            // The chip is shown only for active jobs; otherwise the title fills the row alone.
            if (job.isActive) {
                AssistChip(
                    onClick = {},
                    label = JobsScreenSlots.activeChipLabel,
                    colors = AssistChipDefaults.assistChipColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                    )
                )
            }
        }
        // Descriptions longer than two lines end in an ellipsis.
        Text(
            job.description,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                "📍 ${job.location}",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                "🏷️ ${job.category}",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // A null salary drops its Text entirely, so the row then holds only location and
            // category.
            job.salary?.let {
                Text(
                    "💰 $it",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
