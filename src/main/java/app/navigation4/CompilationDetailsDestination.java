/*
 * Declares the compilation details route, whose argument name is compilationId, and builds push
 * commands for it. createNavRequest takes the shared instance's route and packs its three inputs
 * into a Bundle, so the data travels in the bundle and not in the route string.
 */
package app.navigation4;

import android.os.Bundle;
import kotlin.Pair;
import app.navigation2.PushCommand;
import kotlin.jvm.functions.Function1;
import java.util.List;
import app.models.AppsSuperShowcase;
import app.ui.screen2.RouteDefinition;
import app.ui.screen2.RouteOptions;

public final class CompilationDetailsDestination extends RouteDefinition {

    public static final CompilationDetailsDestination
        instance = new CompilationDetailsDestination(
            "compilationDetails",
            null, null, "compilationId", null,
            new RouteOptions(
                Boolean.FALSE,
                null,
                true,
                null, null, 110
            ),
            null, 0.0f, 470
        );

    public CompilationDetailsDestination(
        final String route, final Integer titleRes, final Integer iconRes, final String argumentName, final List arguments,
        final RouteOptions options, final Function1 content, final float iconPadding, final int defaults
    ) {
        super(route, titleRes, iconRes, argumentName, arguments, options, content, iconPadding, defaults);
    }


    /**
     * Returns a PushCommand with the instance's route and a bundle holding compilationId,
     * showcaseId and superShowcase under keys of the same names. bundleOf throws
     * IllegalArgumentException for a value whose type a Bundle cannot hold, so superShowcase must
     * be such a type.
     */
    public static PushCommand createNavRequest(
        String compilationId,
        String showcaseId,
        AppsSuperShowcase superShowcase
    ) {
        String route = instance.getRoute();

        Bundle bundle = androidx.core.os.BundleKt.bundleOf(
            new Pair("compilationId", compilationId),
            new Pair("showcaseId", showcaseId),
            new Pair("superShowcase", superShowcase)
        );

        return new PushCommand(route, bundle, null);
    }
}
