package unnamed;

public final class AlphanumericEncoder extends CacheHolder {
    public final int mode;

    public AlphanumericEncoder(int i) {
        super(13);
        this.mode = i;
    }

    @Override // unnamed.CacheHolder
    public final int encodeChar(char c, StringBuilder sb) {
        switch (this.mode) {
            case 0: {
                // Number of values written for this character
                int i = 1;
                if (c == ' ') {
                    sb.append((char) 3);
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) ((c - '0') + 4));
                } else if (c >= 'a' && c <= 'z') {
                    sb.append((char) ((c - 'a') + 14));
                } else {
                    if (c < ' ') {
                        sb.append((char) 0);
                        sb.append(c);
                    } else if (c >= '!' && c <= '/') {
                        sb.append((char) 1);
                        sb.append((char) (c - '!'));
                    } else if (c >= ':' && c <= '@') {
                        sb.append((char) 1);
                        sb.append((char) ((c - ':') + 15));
                    } else if (c >= '[' && c <= '_') {
                        sb.append((char) 1);
                        sb.append((char) ((c - '[') + 22));
                    } else if (c == '`') {
                        sb.append((char) 2);
                        sb.append((char) (c - '`'));
                    } else if (c >= 'A' && c <= 'Z') {
                        sb.append((char) 2);
                        sb.append((char) ((c - 'A') + 1));
                    } else if (c < '{' || c > 127) {
                        sb.append("\u0001\u001e");
                        return encodeChar((char) (c - 128), sb) + 2;
                    } else {
                        sb.append((char) 2);
                        sb.append((char) ((c - '{') + 27));
                    }
                    i = 2;
                }
                return i;
            }
            default:
                if (c == '\r') {
                    sb.append('\u0000');
                } else if (c == '*') {
                    sb.append((char) 1);
                } else if (c == '>') {
                    sb.append((char) 2);
                } else if (c == ' ') {
                    sb.append((char) 3);
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) ((c - '0') + 4));
                } else if (c < 'A' || c > 'Z') {
                    x70.M(c);
                    throw null;
                } else {
                    sb.append((char) ((c - 'A') + 14));
                }
                return 1;
        }
    }

    @Override // unnamed.CacheHolder
    public final int getEncodedLength() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override // unnamed.CacheHolder
    public void encode(EncodingContext context) {
        switch (this.mode) {
            case 1:
                StringBuilder sb = new StringBuilder();
                while (true) {
                    if (!context.hasMoreChars()) {
                        break;
                    }
                    char current = context.currentChar();
                    context.position++;
                    encodeChar(current, sb);
                    if (sb.length() % 3 == 0) {
                        CacheHolder.flushTriplet(context, sb);
                        if (x70.X(context.message, context.position, 3) != 3) {
                            context.nextMode = 0;
                            break;
                        }
                    }
                }
                finishEncoding(context, sb);
                break;
            default:
                super.encode(context);
                break;
        }
    }

    @Override // unnamed.CacheHolder
    public void finishEncoding(EncodingContext context, StringBuilder sb) {
        switch (this.mode) {
            case 1:
                StringBuilder codewords = (StringBuilder) context.codewords;
                context.updateSymbolInfo(codewords.length());
                int length = ((BitsetTable) context.symbolInfo).dataCapacity - codewords.length();
                int bufferedLength = sb.length();
                context.position -= bufferedLength;
                String str = context.message;
                if (str.length() - context.skipAtEnd - context.position > 1 || length > 1 || str.length() - context.skipAtEnd != context.position + length) {
                    context.writeCodeword('\u00fe');
                }
                if (context.nextMode < 0) {
                    context.nextMode = 0;
                }
                break;
            default:
                super.finishEncoding(context, sb);
                break;
        }
    }
}
