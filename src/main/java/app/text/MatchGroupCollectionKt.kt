package app.text

/**
 * Returns a group with the specified [name], or `null` if the group with the specified [name] is not found.
 * Throws [UnsupportedOperationException] on unsupported platforms.
 * 返回具有指定名称的组，如果未找到具有指定 [名称] 的组，则返回“null” 。在不受支持的平台上抛出 UnsupportedOperationException 。
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    // Only collections that also support names can answer, otherwise this throws instead of
    // returning null.
    val namedGroups = this as? MatchNamedGroupCollection ?: throw UnsupportedOperationException(
            "Retrieving groups by name is not supported on this platform."
    )
    return namedGroups[name]
}
