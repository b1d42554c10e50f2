package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ListMapsField extends GeneratedMessageLite implements ListMapsFieldOrBuilder {
    private static final ListMapsField DEFAULT_INSTANCE;
    public static final int MAP_FIELDS_LIST_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private Internal.ProtobufList mapFieldsList_ = GeneratedMessageLite.emptyProtobufList();

    private ListMapsField() {
    }

    private void addAllMapFieldsList(Iterable<? extends MapField> values) {
        ensureMapFieldsListIsMutable();
        AbstractMessageLite.addAll((Iterable) values, (List) this.mapFieldsList_);
    }

    private void addMapFieldsList(MapField value) {
        value.getClass();
        ensureMapFieldsListIsMutable();
        this.mapFieldsList_.add(value);
    }

    private void clearMapFieldsList() {
        this.mapFieldsList_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void appendAllMapFieldsList(ListMapsField obj, Iterable value) {
        obj.addAllMapFieldsList(value);
    }

    private void ensureMapFieldsListIsMutable() {
        Internal.ProtobufList tmp;
        tmp = this.mapFieldsList_;
        if (!tmp.isModifiable()) {
            this.mapFieldsList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static void insertMapFieldsList(ListMapsField obj, int index, MapField value) {
        obj.addMapFieldsList(index, value);
    }

    public static void appendMapFieldsList(ListMapsField obj, MapField value) {
        obj.addMapFieldsList(value);
    }

    public static ListMapsField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetMapFieldsList(ListMapsField obj) {
        obj.clearMapFieldsList();
    }

    public static void deleteMapFieldsList(ListMapsField obj, int index) {
        obj.removeMapFieldsList(index);
    }

    public static void replaceMapFieldsList(ListMapsField obj, int index, MapField value) {
        obj.setMapFieldsList(index, value);
    }

    public static ListMapsField defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void removeMapFieldsList(int index) {
        ensureMapFieldsListIsMutable();
        this.mapFieldsList_.remove(index);
    }

    private void setMapFieldsList(int index, MapField value) {
        value.getClass();
        ensureMapFieldsListIsMutable();
        this.mapFieldsList_.set(index, value);
    }

    // dispatched by the ordinal of the requested operation
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"mapFieldsList_", MapField.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case 3:
                return new ListMapsField();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (ListMapsField.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // ru.telvolin.analytics.sdk.proto.ListMapsFieldOrBuilder
    public MapField getMapFieldsList(int index) {
        return (MapField) this.mapFieldsList_.get(index);
    }

    @Override // ru.telvolin.analytics.sdk.proto.ListMapsFieldOrBuilder
    public int getMapFieldsListCount() {
        return this.mapFieldsList_.size();
    }

    @Override // ru.telvolin.analytics.sdk.proto.ListMapsFieldOrBuilder
    public List<MapField> getMapFieldsListList() {
        return this.mapFieldsList_;
    }

    public MapFieldOrBuilder getMapFieldsListOrBuilder(int index) {
        return (MapFieldOrBuilder) this.mapFieldsList_.get(index);
    }

    public List<? extends MapFieldOrBuilder> getMapFieldsListOrBuilderList() {
        return this.mapFieldsList_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListMapsField prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ListMapsField parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListMapsField parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListMapsField parseFrom(CodedInputStream data) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMapsField parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMapsField parseFrom(ByteBuffer data) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMapsField parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMapsField parseFrom(ByteString data) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addMapFieldsList(int index, MapField value) {
        value.getClass();
        ensureMapFieldsListIsMutable();
        this.mapFieldsList_.add(index, value);
    }

    public static ListMapsField parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMapsField parseFrom(byte[] data) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMapsField parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMapsField parseFrom(InputStream input) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListMapsField parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        ListMapsField listMapsField = new ListMapsField();
        DEFAULT_INSTANCE = listMapsField;
        GeneratedMessageLite.registerDefaultInstance(ListMapsField.class, listMapsField);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ListMapsFieldOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(ListMapsField.defaultInstance());
        }

        public Builder addAllMapFieldsList(Iterable<? extends MapField> values) {
            copyOnWrite();
            ListMapsField.appendAllMapFieldsList((ListMapsField) this.instance, values);
            return this;
        }

        public Builder addMapFieldsList(MapField value) {
            copyOnWrite();
            ListMapsField.appendMapFieldsList((ListMapsField) this.instance, value);
            return this;
        }

        public Builder clearMapFieldsList() {
            copyOnWrite();
            ListMapsField.resetMapFieldsList((ListMapsField) this.instance);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.ListMapsFieldOrBuilder
        public MapField getMapFieldsList(int index) {
            return ((ListMapsField) this.instance).getMapFieldsList(index);
        }

        @Override // ru.telvolin.analytics.sdk.proto.ListMapsFieldOrBuilder
        public int getMapFieldsListCount() {
            return ((ListMapsField) this.instance).getMapFieldsListCount();
        }

        @Override // ru.telvolin.analytics.sdk.proto.ListMapsFieldOrBuilder
        public List<MapField> getMapFieldsListList() {
            return Collections.unmodifiableList(((ListMapsField) this.instance).getMapFieldsListList());
        }

        public Builder removeMapFieldsList(int index) {
            copyOnWrite();
            ListMapsField.deleteMapFieldsList((ListMapsField) this.instance, index);
            return this;
        }

        public Builder setMapFieldsList(int index, MapField value) {
            copyOnWrite();
            ListMapsField.replaceMapFieldsList((ListMapsField) this.instance, index, value);
            return this;
        }

        public Builder addMapFieldsList(int index, MapField value) {
            copyOnWrite();
            ListMapsField.insertMapFieldsList((ListMapsField) this.instance, index, value);
            return this;
        }

        public Builder setMapFieldsList(int index, MapField.Builder builderForValue) {
            copyOnWrite();
            ListMapsField.replaceMapFieldsList((ListMapsField) this.instance, index, (MapField) builderForValue.build());
            return this;
        }

        public Builder addMapFieldsList(MapField.Builder builderForValue) {
            copyOnWrite();
            ListMapsField.appendMapFieldsList((ListMapsField) this.instance, (MapField) builderForValue.build());
            return this;
        }

        public Builder addMapFieldsList(int index, MapField.Builder builderForValue) {
            copyOnWrite();
            ListMapsField.insertMapFieldsList((ListMapsField) this.instance, index, (MapField) builderForValue.build());
            return this;
        }
    }
}
