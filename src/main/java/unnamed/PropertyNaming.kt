package unnamed

/** How property names are spelled in JSON. */
enum class PropertyNaming {
    CamelCase,
    PascalCase,
    SnakeCase,
    KebabCase,
    UpperCase
}
