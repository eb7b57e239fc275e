package unnamed

/** The configuration a decoder decrypts with. */
class DecryptionConfig
