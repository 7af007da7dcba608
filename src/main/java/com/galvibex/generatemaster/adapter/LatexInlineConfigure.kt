package com.galvibex.generatemaster.adapter

import io.noties.markwon.ext.latex.JLatexMathPlugin

/**
 * The LaTeX set-up the chat adapters hand to JLatexMathPlugin.create: the replies are asked to wrap
 * formulas in "$$", and inline formulas are parsed by the MarkwonInlineParserPlugin added next to it.
 */
class LatexInlineConfigure : JLatexMathPlugin.BuilderConfigure {
    override fun configureBuilder(builder: JLatexMathPlugin.Builder) {
        builder.inlinesEnabled(true)
    }
}
