package com.mojang.renderpearl.api.pipeline;

/**
 * Stand-in for the game's render pipeline: only a name, since the stand-in renderer draws nothing.
 */
public record RenderPipeline(String name) {
}
