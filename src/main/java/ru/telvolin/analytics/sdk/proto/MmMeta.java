package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MmMeta extends GeneratedMessageLite implements MmMetaOrBuilder {
    public static final int APP_META_FIELD_NUMBER = 7;
    public static final int APP_STATIC_FIELD_NUMBER = 8;
    public static final int MA_CLIENT_ID_FIELD_NUMBER = 1;
    public static final int MA_LANGUAGE_FIELD_NUMBER = 5;
    public static final int MA_R_FIELD_NUMBER = 2;
    public static final int MA_SR_FIELD_NUMBER = 4;
    public static final int META_SESSION_FIELD_NUMBER = 6;
    private static volatile Parser PARSER;
    private static final MmMeta DEFAULT_INSTANCE = new MmMeta();
    private AppMeta appMeta_;
    private AppStatic appStatic_;
    private int bitField0_;
    private long maR_;
    private MetaSession metaSession_;
    private String maClientId_ = "";
    private String maSr_ = "";
    private String maLanguage_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder implements MmMetaOrBuilder {
        private Builder() {
            super(MmMeta.DEFAULT_INSTANCE);
        }

        public Builder clearAppMeta() {
            copyOnWrite();
            ((MmMeta) this.instance).clearAppMeta();
            return this;
        }

        public Builder clearAppStatic() {
            copyOnWrite();
            ((MmMeta) this.instance).clearAppStatic();
            return this;
        }

        public Builder clearMaClientId() {
            copyOnWrite();
            ((MmMeta) this.instance).clearMaClientId();
            return this;
        }

        public Builder clearMaLanguage() {
            copyOnWrite();
            ((MmMeta) this.instance).clearMaLanguage();
            return this;
        }

        public Builder clearMaR() {
            copyOnWrite();
            ((MmMeta) this.instance).clearMaR();
            return this;
        }

        public Builder clearMaSr() {
            copyOnWrite();
            ((MmMeta) this.instance).clearMaSr();
            return this;
        }

        public Builder clearMetaSession() {
            copyOnWrite();
            ((MmMeta) this.instance).clearMetaSession();
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public AppMeta getAppMeta() {
            return ((MmMeta) this.instance).getAppMeta();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public AppStatic getAppStatic() {
            return ((MmMeta) this.instance).getAppStatic();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public String getMaClientId() {
            return ((MmMeta) this.instance).getMaClientId();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public ByteString getMaClientIdBytes() {
            return ((MmMeta) this.instance).getMaClientIdBytes();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public String getMaLanguage() {
            return ((MmMeta) this.instance).getMaLanguage();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public ByteString getMaLanguageBytes() {
            return ((MmMeta) this.instance).getMaLanguageBytes();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public long getMaR() {
            return ((MmMeta) this.instance).getMaR();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public String getMaSr() {
            return ((MmMeta) this.instance).getMaSr();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public ByteString getMaSrBytes() {
            return ((MmMeta) this.instance).getMaSrBytes();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public MetaSession getMetaSession() {
            return ((MmMeta) this.instance).getMetaSession();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public boolean hasAppMeta() {
            return ((MmMeta) this.instance).hasAppMeta();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public boolean hasAppStatic() {
            return ((MmMeta) this.instance).hasAppStatic();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
        public boolean hasMetaSession() {
            return ((MmMeta) this.instance).hasMetaSession();
        }

        public Builder mergeAppMeta(AppMeta appMeta) {
            copyOnWrite();
            ((MmMeta) this.instance).mergeAppMeta(appMeta);
            return this;
        }

        public Builder mergeAppStatic(AppStatic appStatic) {
            copyOnWrite();
            ((MmMeta) this.instance).mergeAppStatic(appStatic);
            return this;
        }

        public Builder mergeMetaSession(MetaSession metaSession) {
            copyOnWrite();
            ((MmMeta) this.instance).mergeMetaSession(metaSession);
            return this;
        }

        public Builder setAppMeta(AppMeta appMeta) {
            copyOnWrite();
            ((MmMeta) this.instance).setAppMeta(appMeta);
            return this;
        }

        public Builder setAppStatic(AppStatic appStatic) {
            copyOnWrite();
            ((MmMeta) this.instance).setAppStatic(appStatic);
            return this;
        }

        public Builder setMaClientId(String str) {
            copyOnWrite();
            ((MmMeta) this.instance).setMaClientId(str);
            return this;
        }

        public Builder setMaClientIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MmMeta) this.instance).setMaClientIdBytes(byteString);
            return this;
        }

        public Builder setMaLanguage(String str) {
            copyOnWrite();
            ((MmMeta) this.instance).setMaLanguage(str);
            return this;
        }

        public Builder setMaLanguageBytes(ByteString byteString) {
            copyOnWrite();
            ((MmMeta) this.instance).setMaLanguageBytes(byteString);
            return this;
        }

        public Builder setMaR(long j) {
            copyOnWrite();
            ((MmMeta) this.instance).setMaR(j);
            return this;
        }

        public Builder setMaSr(String str) {
            copyOnWrite();
            ((MmMeta) this.instance).setMaSr(str);
            return this;
        }

        public Builder setMaSrBytes(ByteString byteString) {
            copyOnWrite();
            ((MmMeta) this.instance).setMaSrBytes(byteString);
            return this;
        }

        public Builder setMetaSession(MetaSession metaSession) {
            copyOnWrite();
            ((MmMeta) this.instance).setMetaSession(metaSession);
            return this;
        }

        public Builder(int i) {
            this();
        }

        public Builder setAppMeta(AppMeta.Builder builder) {
            copyOnWrite();
            ((MmMeta) this.instance).setAppMeta((AppMeta) builder.build());
            return this;
        }

        public Builder setAppStatic(AppStatic.Builder builder) {
            copyOnWrite();
            ((MmMeta) this.instance).setAppStatic((AppStatic) builder.build());
            return this;
        }

        public Builder setMetaSession(MetaSession.Builder builder) {
            copyOnWrite();
            ((MmMeta) this.instance).setMetaSession((MetaSession) builder.build());
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MmMeta.class, DEFAULT_INSTANCE);
    }

    private MmMeta() {
    }

    private void clearAppMeta() {
        this.appMeta_ = null;
        this.bitField0_ &= -2;
    }

    private void clearAppStatic() {
        this.appStatic_ = null;
        this.bitField0_ &= -3;
    }

    private void clearMaClientId() {
        this.maClientId_ = getDefaultInstance().getMaClientId();
    }

    private void clearMaLanguage() {
        this.maLanguage_ = getDefaultInstance().getMaLanguage();
    }

    private void clearMaR() {
        this.maR_ = 0L;
    }

    private void clearMaSr() {
        this.maSr_ = getDefaultInstance().getMaSr();
    }

    private void clearMetaSession() {
        this.metaSession_ = null;
    }

    public static MmMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAppMeta(AppMeta appMeta) {
        appMeta.getClass();
        AppMeta appMeta2 = this.appMeta_;
        if (appMeta2 != null && appMeta2 != AppMeta.getDefaultInstance()) {
            this.appMeta_ = (AppMeta) ((AppMeta.Builder) AppMeta.newBuilder(this.appMeta_).mergeFrom(appMeta)).buildPartial();
        } else {
            this.appMeta_ = appMeta;
        }
        this.bitField0_ |= 1;
    }

    private void mergeAppStatic(AppStatic appStatic) {
        appStatic.getClass();
        AppStatic appStatic2 = this.appStatic_;
        if (appStatic2 != null && appStatic2 != AppStatic.getDefaultInstance()) {
            this.appStatic_ = (AppStatic) ((AppStatic.Builder) AppStatic.newBuilder(this.appStatic_).mergeFrom(appStatic)).buildPartial();
        } else {
            this.appStatic_ = appStatic;
        }
        this.bitField0_ |= 2;
    }

    private void mergeMetaSession(MetaSession metaSession) {
        metaSession.getClass();
        MetaSession metaSession2 = this.metaSession_;
        if (metaSession2 != null && metaSession2 != MetaSession.getDefaultInstance()) {
            this.metaSession_ = (MetaSession) ((MetaSession.Builder) MetaSession.newBuilder(this.metaSession_).mergeFrom(metaSession)).buildPartial();
        } else {
            this.metaSession_ = metaSession;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MmMeta parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MmMeta parseFrom(ByteBuffer byteBuffer) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppMeta(AppMeta appMeta) {
        appMeta.getClass();
        this.appMeta_ = appMeta;
        this.bitField0_ |= 1;
    }

    private void setAppStatic(AppStatic appStatic) {
        appStatic.getClass();
        this.appStatic_ = appStatic;
        this.bitField0_ |= 2;
    }

    private void setMaClientId(String str) {
        str.getClass();
        this.maClientId_ = str;
    }

    private void setMaClientIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.maClientId_ = byteString.toStringUtf8();
    }

    private void setMaLanguage(String str) {
        str.getClass();
        this.maLanguage_ = str;
    }

    private void setMaLanguageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.maLanguage_ = byteString.toStringUtf8();
    }

    private void setMaR(long j) {
        this.maR_ = j;
    }

    private void setMaSr(String str) {
        str.getClass();
        this.maSr_ = str;
    }

    private void setMaSrBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.maSr_ = byteString.toStringUtf8();
    }

    private void setMetaSession(MetaSession metaSession) {
        metaSession.getClass();
        this.metaSession_ = metaSession;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public AppMeta getAppMeta() {
        AppMeta appMeta = this.appMeta_;
        return appMeta == null ? AppMeta.getDefaultInstance() : appMeta;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public AppStatic getAppStatic() {
        AppStatic appStatic = this.appStatic_;
        return appStatic == null ? AppStatic.getDefaultInstance() : appStatic;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public String getMaClientId() {
        return this.maClientId_;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public ByteString getMaClientIdBytes() {
        return ByteString.copyFromUtf8(this.maClientId_);
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public String getMaLanguage() {
        return this.maLanguage_;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public ByteString getMaLanguageBytes() {
        return ByteString.copyFromUtf8(this.maLanguage_);
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public long getMaR() {
        return this.maR_;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public String getMaSr() {
        return this.maSr_;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public ByteString getMaSrBytes() {
        return ByteString.copyFromUtf8(this.maSr_);
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public MetaSession getMetaSession() {
        MetaSession metaSession = this.metaSession_;
        return metaSession == null ? MetaSession.getDefaultInstance() : metaSession;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public boolean hasAppMeta() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public boolean hasAppStatic() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MmMetaOrBuilder
    public boolean hasMetaSession() {
        return this.metaSession_ != null;
    }

    public static Builder newBuilder(MmMeta mmMeta) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(mmMeta);
    }

    public static MmMeta parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MmMeta parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static MmMeta parseFrom(ByteString byteString) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MmMeta parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static MmMeta parseFrom(byte[] bArr) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MmMeta parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static MmMeta parseFrom(InputStream inputStream) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MmMeta parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MmMeta parseFrom(CodedInputStream codedInputStream) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MmMeta parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (MmMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "maClientId_", "maR_", "maSr_", "maLanguage_", "metaSession_", "appMeta_", "appStatic_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\u0001\u0001\b\u0007\0\0\0\u0001\u0208\u0002\u0002\u0004\u0208\u0005\u0208\u0006\t\u0007\u1009\0\b\u1009\u0001", objArr);
            case 3:
                return new MmMeta();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MmMeta.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
