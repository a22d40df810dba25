/*
 * Supplies composable slot content for the app bars of many screens and for one floating action
 * button, with an integer kind choosing which body runs and a click callback passed to the button
 * it draws. Compose calls invoke with a Composer and a change bitmask, and invoke casts both and
 * routes to one slot method. A top bar slot builds a TopAppBar whose navigation icon is a second
 * instance of this class. That instance gets the same callback, a kind that routes to the matching
 * icon method, and a remember key equal to the trace key of that icon method.
 */
package app.compose.content;

import app.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import app.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import referral.ButtonStyles;
import app.auth2.ComposableSingletons;
import app.auth2.RegisterComposables;
import app.feed.coroutines.FeedScreenLambdas;
import app.jobs.ui.JobsScreenSlots;
import auction.ui.AuctionCourierScreenSlots;
import app.profile.CourierComplianceScreenSlots;
import app.profile.ProfileScreenComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import settings.ui.SettingsScreenLambdas;
import app.chat.session.ScreenComposables;
import app.social.createpost.PostScreenComposables;
import tracking.ui.TrackingScreenSlots;
import app.wallet.ui.WalletScreenSlots;

/**
 * Top bar, navigation icon and floating action button slots of several screens,
 * selected by {@link #kind}. Each top bar slot creates the matching navigation icon slot.
 */
public final class ScreenSlotLambda implements Function2 {
    /**
     * Selects the slot body in invoke; only the values 0 to 25 have their own case, and any other
     * value, negative ones included, draws the wallet top bar.
     */
    public final int kind;
    /**
     * Click handler given to the button of every slot, and passed unchanged to the navigation icon
     * instance a top bar creates; only the feed and wallet icon slots check it for null.
     */
    public final Function0 onClick;

    /**
     * Stores the pair as given with no validation, so a kind outside 0 to 25 is only noticed when
     * invoke falls through to its default branch.
     */
    public ScreenSlotLambda(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    /**
     * Entry point Compose uses to run the slot: composerArg must be a Composer and changedArg a
     * Number, or the casts throw ClassCastException before any slot runs; the result is always
     * Unit.INSTANCE from the chosen method.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Even and odd pairs mostly go icon then top bar, but the feed adds kind 10 for its
        // button, so from kind 11 on the pairs shift; for example kind 12 runs jobsTopBar, which
        // creates kind 11 for its icon.
        switch (this.kind) {
            case 0:
                return leaderboardNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 1:
                return leaderboardTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 2:
                return referralNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 3:
                return referralTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 4:
                return kuryeBasvuruNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 5:
                return kuryeBasvuruTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 6:
                return registerNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 7:
                return registerTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 8:
                return feedNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 9:
                return feedTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 10:
                return feedFab((Composer) composerArg, ((Number) changedArg).intValue());
            case 11:
                return jobsNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 12:
                return jobsTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 13:
                return auctionCourierNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 14:
                return auctionCourierTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 15:
                return courierComplianceNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 16:
                return courierComplianceTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 17:
                return profileNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 18:
                return profileTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 19:
                return settingsNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 20:
                return settingsTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 21:
                return chatNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 22:
                return chatTopBar((Composer) composerArg, ((Number) changedArg).intValue());
            case 23:
                return createPostNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 24:
                // Kinds 23 and 24 are icon-only slots; no top bar method in this class creates
                // them, so whoever builds them supplies the surrounding bar.
                return trackingNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 25:
                return walletNavigationIcon((Composer) composerArg, ((Number) changedArg).intValue());
            // Reached for 26 and any other unlisted kind; walletTopBar creates kind 25, which is
            // handled above, so the icon it builds never lands back here.
            default:
                return walletTopBar((Composer) composerArg, ((Number) changedArg).intValue());
        }
    }

    /**
     * Navigation icon of the leaderboard bar, created by leaderboardTopBar as kind 0; it draws a
     * text button rather than an icon button, with the content lambda from LeaderboardScreenSlots.
     */
    public final Unit leaderboardNavigationIcon(Composer composer, int changed) {
        // Skip test shared by every slot method: with changed = 6 the low bits are 6 & 3 = 2, and
        // if the composer also reports skipping, nothing is emitted; with changed = 1 the bits
        // give 1, so the button is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // Lets the composer keep the content from the previous pass for this group instead of
            // rebuilding it.
            composer.skipToGroupEnd();
        } else {
            // Start and end are guarded by the same flag check so the trace events stay paired;
            // adding an early return between them would leave a trace section open.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1406541441, changed, -1, "com.fentazo.sadecekurye.leaderboard.LeaderboardScreen.<anonymous>.<anonymous> (LeaderboardScreen.kt:40)");
            }
            // The callback goes straight into the button, so tapping it runs whatever the screen
            // passed in.
            ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, LeaderboardScreenSlots.navigationIconContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returned on both the skipped and the composed path, since Function2 must yield an
        // object.
        return Unit.INSTANCE;
    }

    /**
     * Top bar for the leaderboard; its icon slot is a remembered kind 0 instance built from this
     * instance's callback.
     */
    public final Unit leaderboardTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1811683525, changed, -1, "com.fentazo.sadecekurye.leaderboard.LeaderboardScreen.<anonymous> (LeaderboardScreen.kt:38)");
            }
            // The key given to rememberComposableLambda equals the trace key used in
            // leaderboardNavigationIcon; the remembered wrapper is updated with the new instance
            // on each pass, so a changed callback reaches the icon.
            AppBarKt.TopAppBar_GHTll3U(LeaderboardScreenSlots.title, null, ComposableLambdaKt.rememberComposableLambda(1406541441, true, new ScreenSlotLambda(0, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Referral screen icon, kind 2; like the leaderboard and chat icons it uses a text button,
     * here with content from ButtonStyles.
     */
    public final Unit referralNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-306376995, changed, -1, "com.fentazo.sadecekurye.referral.ReferralScreen.<anonymous>.<anonymous> (ReferralScreen.kt:49)");
            }
            // Callback and content are the only inputs that differ from the leaderboard icon; all
            // other arguments are passed the same way.
            ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ButtonStyles.navigationIconContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Referral top bar, kind 3; title and icon content both come from ButtonStyles, and the icon
     * is a remembered kind 2 instance.
     */
    public final Unit referralTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1349083497, changed, -1, "com.fentazo.sadecekurye.referral.ReferralScreen.<anonymous> (ReferralScreen.kt:47)");
            }
            // Changing the kind from 2 would route the icon to another method, and changing the
            // key would stop it matching the trace key used in referralNavigationIcon.
            AppBarKt.TopAppBar_GHTll3U(ButtonStyles.title, null, ComposableLambdaKt.rememberComposableLambda(-306376995, true, new ScreenSlotLambda(2, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Icon slot for the application screen under auth, kind 4, drawn as an icon button whose
     * content is ComposableSingletons.navigationIconContent.
     */
    public final Unit kuryeBasvuruNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1862150267, changed, -1, "com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruScreen.<anonymous>.<anonymous> (KuryeBasvuruScreen.kt:62)");
            }
            // Icon buttons take fewer arguments than text buttons, which is why this call and the
            // text button calls above differ in argument count.
            IconButtonKt.IconButton(this.onClick, null, false, null, null, ComposableSingletons.navigationIconContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Top bar for the same auth screen as kind 4; title and icon content both come from
     * ComposableSingletons, and the icon is a remembered kind 4 instance.
     */
    public final Unit kuryeBasvuruTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-497653109, changed, -1, "com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruScreen.<anonymous> (KuryeBasvuruScreen.kt:59)");
            }
            // Kind 4 and its key pair this bar with kuryeBasvuruNavigationIcon; both values must
            // change together if that method moves.
            AppBarKt.TopAppBar_GHTll3U(ComposableSingletons.title, null, ComposableLambdaKt.rememberComposableLambda(-1862150267, true, new ScreenSlotLambda(4, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Register screen icon, kind 6, with content from RegisterComposables and the callback given
     * by the register top bar.
     */
    public final Unit registerNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1804902596, changed, -1, "com.fentazo.sadecekurye.feature.auth.presentation.RegisterScreen.<anonymous>.<anonymous> (RegisterScreen.kt:50)");
            }
            // No null test on onClick, so the icon button is always emitted when this slot
            // composes.
            IconButtonKt.IconButton(this.onClick, null, false, null, null, RegisterComposables.navigationIconContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Register top bar, kind 7; it wraps a remembered kind 6 instance under the same key that
     * registerNavigationIcon traces with.
     */
    public final Unit registerTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(85527754, changed, -1, "com.fentazo.sadecekurye.feature.auth.presentation.RegisterScreen.<anonymous> (RegisterScreen.kt:47)");
            }
            // Title and icon content both come from RegisterComposables, keeping the bar and its
            // icon on the same screen's lambdas.
            AppBarKt.TopAppBar_GHTll3U(RegisterComposables.title, null, ComposableLambdaKt.rememberComposableLambda(1804902596, true, new ScreenSlotLambda(6, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Feed icon, kind 8: when onClick is null the slot composes nothing, so the bar shows no back
     * button, for example on a feed opened as a root screen.
     */
    public final Unit feedNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1111202345, changed, -1, "com.fentazo.sadecekurye.feature.feed.presentation.FeedScreen.<anonymous>.<anonymous> (FeedScreen.kt:62)");
            }
            // The null test keeps a missing callback out of the icon button; only this slot and
            // the wallet icon have it.
            if (this.onClick != null) {
                IconButtonKt.IconButton(this.onClick, null, false, null, null, FeedScreenLambdas.backIconLambda, composer, 196608, 30);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Feed top bar, kind 9; it always supplies an icon slot, and that slot decides for itself
     * whether to draw, based on the callback.
     */
    public final Unit feedTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2102577827, changed, -1, "com.fentazo.sadecekurye.feature.feed.presentation.FeedScreen.<anonymous> (FeedScreen.kt:59)");
            }
            // The title lambda is FeedScreenLambdas.feedScreenLambda; the icon instance of kind 8
            // inherits this instance's possibly null callback.
            AppBarKt.TopAppBar_GHTll3U(FeedScreenLambdas.feedScreenLambda, null, ComposableLambdaKt.rememberComposableLambda(-1111202345, true, new ScreenSlotLambda(8, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Floating action button of the feed, kind 10, the only slot here that is neither a bar nor a
     * navigation icon; the feed screen supplies it directly, as no method here creates it.
     */
    public final Unit feedFab(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(3225952, changed, -1, "com.fentazo.sadecekurye.feature.feed.presentation.FeedScreen.<anonymous> (FeedScreen.kt:75)");
            }
            // Runs the callback on tap and draws the share icon lambda; zero colour values and
            // null shape arguments are passed for the optional parameters.
            FloatingActionButtonKt.FloatingActionButton_X_z6DiA(this.onClick, null, null, 0L, 0L, null, null, FeedScreenLambdas.shareIconLambda, composer, 12582912, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Jobs screen icon, kind 11, reached from jobsTopBar; content comes from JobsScreenSlots.
     */
    public final Unit jobsNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1562020130, changed, -1, "com.fentazo.sadecekurye.feature.jobs.presentation.JobsScreen.<anonymous>.<anonymous> (JobsScreen.kt:41)");
            }
            // Emitted unconditionally once past the skip test, like most icon slots here.
            IconButtonKt.IconButton(this.onClick, null, false, null, null, JobsScreenSlots.navigationIconContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Jobs top bar, kind 12, pairing with kind 11 because the feed's extra kind 10 shifts the
     * numbering by one.
     */
    public final Unit jobsTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(852966372, changed, -1, "com.fentazo.sadecekurye.feature.jobs.presentation.JobsScreen.<anonymous> (JobsScreen.kt:38)");
            }
            // Title and icon both read from JobsScreenSlots; the key matches the trace key in
            // jobsNavigationIcon.
            AppBarKt.TopAppBar_GHTll3U(JobsScreenSlots.title, null, ComposableLambdaKt.rememberComposableLambda(-1562020130, true, new ScreenSlotLambda(11, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Icon of the courier auction screen, kind 13, using AuctionCourierScreenSlots content.
     */
    public final Unit auctionCourierNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1693942606, changed, -1, "com.fentazo.sadecekurye.auction.AuctionCourierScreen.<anonymous>.<anonymous> (AuctionCourierScreen.kt:45)");
            }
            IconButtonKt.IconButton(this.onClick, null, false, null, null, AuctionCourierScreenSlots.navigationIconContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Auction top bar, kind 14, wrapping a remembered kind 13 instance with the same callback.
     */
    public final Unit auctionCourierTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1081336108, changed, -1, "com.fentazo.sadecekurye.auction.AuctionCourierScreen.<anonymous> (AuctionCourierScreen.kt:42)");
            }
            // If kind 13 were replaced by 14 here, the icon instance would build a whole top bar
            // inside the navigation slot.
            AppBarKt.TopAppBar_GHTll3U(AuctionCourierScreenSlots.title, null, ComposableLambdaKt.rememberComposableLambda(1693942606, true, new ScreenSlotLambda(13, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Courier compliance icon, kind 15, content from CourierComplianceScreenSlots.
     */
    public final Unit courierComplianceNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1468799454, changed, -1, "com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceScreen.<anonymous>.<anonymous> (CourierComplianceScreen.kt:57)");
            }
            IconButtonKt.IconButton(this.onClick, null, false, null, null, CourierComplianceScreenSlots.navigationIconContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Compliance top bar, kind 16, creating its kind 15 icon under the key traced by
     * courierComplianceNavigationIcon.
     */
    public final Unit courierComplianceTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633846044, changed, -1, "com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceScreen.<anonymous> (CourierComplianceScreen.kt:54)");
            }
            AppBarKt.TopAppBar_GHTll3U(CourierComplianceScreenSlots.title, null, ComposableLambdaKt.rememberComposableLambda(1468799454, true, new ScreenSlotLambda(15, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Profile screen icon, kind 17, drawn as an icon button with ProfileScreenComposables content.
     */
    public final Unit profileNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1639934981, changed, -1, "com.fentazo.sadecekurye.feature.profile.presentation.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:70)");
            }
            IconButtonKt.IconButton(this.onClick, null, false, null, null, ProfileScreenComposables.navigationIconContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Profile top bar, kind 18; title and icon come from ProfileScreenComposables, and the icon is
     * a kind 17 instance.
     */
    public final Unit profileTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(74805429, changed, -1, "com.fentazo.sadecekurye.feature.profile.presentation.ProfileScreen.<anonymous> (ProfileScreen.kt:67)");
            }
            AppBarKt.TopAppBar_GHTll3U(ProfileScreenComposables.title, null, ComposableLambdaKt.rememberComposableLambda(-1639934981, true, new ScreenSlotLambda(17, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Settings icon, kind 19, with content from SettingsScreenLambdas.
     */
    public final Unit settingsNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1522169227, changed, -1, "com.fentazo.sadecekurye.feature.settings.presentation.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:36)");
            }
            IconButtonKt.IconButton(this.onClick, null, false, null, null, SettingsScreenLambdas.navigationIconContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Settings top bar, kind 20, pairing with kind 19 through both the kind index and the remember
     * key.
     */
    public final Unit settingsTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-622207471, changed, -1, "com.fentazo.sadecekurye.feature.settings.presentation.SettingsScreen.<anonymous> (SettingsScreen.kt:33)");
            }
            AppBarKt.TopAppBar_GHTll3U(SettingsScreenLambdas.title, null, ComposableLambdaKt.rememberComposableLambda(1522169227, true, new ScreenSlotLambda(19, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Chat icon, kind 21; the third slot drawn as a text button, with content from
     * ScreenComposables.
     */
    public final Unit chatNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1778823732, changed, -1, "com.fentazo.sadecekurye.chat.ChatScreen.<anonymous>.<anonymous> (ChatScreen.kt:64)");
            }
            // Same argument pattern as the leaderboard and referral text buttons; only the
            // callback and content differ.
            ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ScreenComposables.navigationIconContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Chat top bar, kind 22, whose icon is a remembered kind 21 instance carrying this instance's
     * callback.
     */
    public final Unit chatTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1910670394, changed, -1, "com.fentazo.sadecekurye.chat.ChatScreen.<anonymous> (ChatScreen.kt:62)");
            }
            AppBarKt.TopAppBar_GHTll3U(ScreenComposables.title, null, ComposableLambdaKt.rememberComposableLambda(1778823732, true, new ScreenSlotLambda(21, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Post creation icon, kind 23; no top bar here creates it, so the creating screen builds this
     * instance itself and places it in its own bar.
     */
    public final Unit createPostNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1866533052, changed, -1, "com.fentazo.sadecekurye.feature.social.presentation.CreatePostScreen.<anonymous>.<anonymous> (CreatePostScreen.kt:34)");
            }
            // Content comes from PostScreenComposables.lambda2; the onClick field is passed as
            // given.
            IconButtonKt.IconButton(this.onClick, null, false, null, null, PostScreenComposables.lambda2, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Tracking icon, kind 24, also built outside this class's top bars, drawn with
     * TrackingScreenSlots content.
     */
    public final Unit trackingNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-372117591, changed, -1, "com.fentazo.sadecekurye.feature.tracking.presentation.TrackingScreen.<anonymous>.<anonymous> (TrackingScreen.kt:68)");
            }
            IconButtonKt.IconButton(this.onClick, null, false, null, null, TrackingScreenSlots.navigationIconContent, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Wallet icon, kind 25, created by walletTopBar; like the feed icon, it draws nothing when
     * onClick is null.
     */
    public final Unit walletNavigationIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(792120511, changed, -1, "com.fentazo.sadecekurye.feature.wallet.presentation.WalletScreen.<anonymous>.<anonymous> (WalletScreen.kt:60)");
            }
            // Without a callback the navigation slot stays empty while the title still shows.
            if (this.onClick != null) {
                IconButtonKt.IconButton(this.onClick, null, false, null, null, WalletScreenSlots.navigationIconContent, composer, 196608, 30);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Wallet top bar, the default branch of invoke, so it serves kind 26 and any other kind
     * outside 0 to 25.
     */
    public final Unit walletTopBar(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1630415813, changed, -1, "com.fentazo.sadecekurye.feature.wallet.presentation.WalletScreen.<anonymous> (WalletScreen.kt:57)");
            }
            // Builds the kind 25 icon with this instance's callback, which may be null, and relies
            // on walletNavigationIcon to handle that case.
            AppBarKt.TopAppBar_GHTll3U(WalletScreenSlots.title, null, ComposableLambdaKt.rememberComposableLambda(792120511, true, new ScreenSlotLambda(25, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
