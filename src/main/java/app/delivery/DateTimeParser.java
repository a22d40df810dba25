/*
 * Turns a timestamp string into an Instant, trying an ISO instant, then an ISO date-time with
 * offset, then offset-less patterns read as UTC; null, blank or unparseable input yields null
 * rather than an exception.
 */
package app.delivery;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class DateTimeParser {

    public static Instant parseInstant(String raw) {
        if (raw == null) {
            return null;
        }
        if (StringsKt.isBlank(raw)) {
            return null;
        }
        try {
            // Any failure here, not just a parse error, falls through to the next attempt.
            return Instant.parse(raw);
        } catch (Throwable instantFailure) {
            ResultKt.createFailure(instantFailure);
            try {
                return OffsetDateTime.parse(raw).toInstant();
            } catch (Throwable offsetFailure) {
                ResultKt.createFailure(offsetFailure);
                // Fall back to local date-time patterns, interpreted as UTC
                Iterator<DateTimeFormatter> it = dateFormatters.iterator();
                while (it.hasNext()) {
                    try {
                        return LocalDateTime.parse(raw, it.next()).toInstant(ZoneOffset.UTC);
                    } catch (DateTimeParseException e) {
                        // try the next pattern
                    }
                }
                return null;
            }
        }
    }

    /**
     * Tried in order: the first three need exactly seven, six or three fraction digits, so six
     * digits with no offset fails the first and matches the second.
     */
    public static final List dateFormatters = kotlin.collections.CollectionsKt.listOf(new DateTimeFormatter[]{DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"), DateTimeFormatter.ISO_LOCAL_DATE_TIME});
}
