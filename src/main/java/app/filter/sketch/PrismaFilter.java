/*
 * Chains the source stage into a blur stage built with (1, 1.0), then into a d_2 stage given what
 * RawResources.read returns for raw resource ctxprisma. That stage ends at this group.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

import java.io.IOException;

import project.android.imageprocessing.a.d_2;

public class PrismaFilter
        extends project.android.imageprocessing.a.e {

    SourceFilter sourceFilter = new SourceFilter();

    public PrismaFilter(Context context) {


        project.android.imageprocessing.a.d.d blurFilter = new project.android.imageprocessing.a.d.d(1, 1.0f);
        d_2 prismaFilter = new d_2();
        // On an IOException the trace is printed and construction carries on, so the d_2 stage is
        // still attached without that resource's contents.
        try {
            prismaFilter.a(RawResources.read(context, R.raw.ctxprisma));
        } catch (IOException e) {
            e.printStackTrace();
        }
        sourceFilter.a(blurFilter);
        blurFilter.a(prismaFilter);
        prismaFilter.a(this);

        b(sourceFilter);
        a(blurFilter);
        c(prismaFilter);

    }


    /**
     * Settings reach sourceFilter only.
     */
    @Override
    public void a(String what, float value) {
        sourceFilter.a(what, value);
    }
}
