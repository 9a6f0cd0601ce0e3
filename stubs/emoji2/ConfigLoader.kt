// Stands for emoji2's EmojiCompat.Config.getMetadataRepoLoader() (protected): the config's metadata loader.
package androidx.emoji2.text

val EmojiCompat.Config.loader: EmojiCompat.MetadataRepoLoader
    get() = metadataRepoLoader
