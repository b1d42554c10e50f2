package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This is a read view shared by the AppStatic message and its builder. Every field here has a has
 * method, so unset can be told apart from an empty string. A get method on an unset field returns
 * an empty string, not null. Identifier fields such as maGaid, maIfa, maIdfv, maWaid and maOaid
 * are independent of each other, so any of them may be missing while others are present. The Bytes
 * variants return the same text encoded as UTF-8, without decoding it again.
 */
public interface AppStaticOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * This returns the default instance of the message type, in which every field is unset.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * Версия клиента
   * </pre>
   *
   * @return Whether the maClientVersion field is set.
   */
  boolean hasMaClientVersion();
  /**
   * <pre>
   * Версия клиента
   * </pre>
   *
   * @return The maClientVersion.
   */
  String getMaClientVersion();
  /**
   * <pre>
   * Версия клиента
   * </pre>
   *
   * @return The bytes for maClientVersion.
   */
  ByteString
      getMaClientVersionBytes();

  /**
   * <pre>
   * Идентификатор установки приложения
   * </pre>
   *
   * @return Whether the maAppInstallationId field is set.
   */
  boolean hasMaAppInstallationId();
  /**
   * <pre>
   * Идентификатор установки приложения
   * </pre>
   *
   * @return The maAppInstallationId.
   */
  String getMaAppInstallationId();
  /**
   * <pre>
   * Идентификатор установки приложения
   * </pre>
   *
   * @return The bytes for maAppInstallationId.
   */
  ByteString
      getMaAppInstallationIdBytes();

  /**
   * <pre>
   * Идентификатор приложения
   * </pre>
   *
   * @return Whether the maApplicationId field is set.
   */
  boolean hasMaApplicationId();
  /**
   * <pre>
   * Идентификатор приложения
   * </pre>
   *
   * @return The maApplicationId.
   */
  String getMaApplicationId();
  /**
   * <pre>
   * Идентификатор приложения
   * </pre>
   *
   * @return The bytes for maApplicationId.
   */
  ByteString
      getMaApplicationIdBytes();

  /**
   * <pre>
   * Версия приложения
   * </pre>
   *
   * @return Whether the maAppVersionName field is set.
   */
  boolean hasMaAppVersionName();
  /**
   * <pre>
   * Версия приложения
   * </pre>
   *
   * @return The maAppVersionName.
   */
  String getMaAppVersionName();
  /**
   * <pre>
   * Версия приложения
   * </pre>
   *
   * @return The bytes for maAppVersionName.
   */
  ByteString
      getMaAppVersionNameBytes();

  /**
   * <pre>
   * Номер сборки
   * </pre>
   *
   * @return Whether the maAppBuildNumber field is set.
   */
  boolean hasMaAppBuildNumber();
  /**
   * <pre>
   * Номер сборки
   * </pre>
   *
   * @return The maAppBuildNumber.
   */
  String getMaAppBuildNumber();
  /**
   * <pre>
   * Номер сборки
   * </pre>
   *
   * @return The bytes for maAppBuildNumber.
   */
  ByteString
      getMaAppBuildNumberBytes();

  /**
   * <pre>
   * Имя пакета
   * </pre>
   *
   * @return Whether the maAppPackageName field is set.
   */
  boolean hasMaAppPackageName();
  /**
   * <pre>
   * Имя пакета
   * </pre>
   *
   * @return The maAppPackageName.
   */
  String getMaAppPackageName();
  /**
   * <pre>
   * Имя пакета
   * </pre>
   *
   * @return The bytes for maAppPackageName.
   */
  ByteString
      getMaAppPackageNameBytes();

  /**
   * <pre>
   * Название ОС
   * </pre>
   *
   * @return Whether the maOsName field is set.
   */
  boolean hasMaOsName();
  /**
   * <pre>
   * Название ОС
   * </pre>
   *
   * @return The maOsName.
   */
  String getMaOsName();
  /**
   * <pre>
   * Название ОС
   * </pre>
   *
   * @return The bytes for maOsName.
   */
  ByteString
      getMaOsNameBytes();

  /**
   * <pre>
   * Версия ОС
   * </pre>
   *
   * @return Whether the maOsVersion field is set.
   */
  boolean hasMaOsVersion();
  /**
   * <pre>
   * Версия ОС
   * </pre>
   *
   * @return The maOsVersion.
   */
  String getMaOsVersion();
  /**
   * <pre>
   * Версия ОС
   * </pre>
   *
   * @return The bytes for maOsVersion.
   */
  ByteString
      getMaOsVersionBytes();

  /**
   * <pre>
   * Изготовитель
   * </pre>
   *
   * @return Whether the maDeviceManufacturer field is set.
   */
  boolean hasMaDeviceManufacturer();
  /**
   * <pre>
   * Изготовитель
   * </pre>
   *
   * @return The maDeviceManufacturer.
   */
  String getMaDeviceManufacturer();
  /**
   * <pre>
   * Изготовитель
   * </pre>
   *
   * @return The bytes for maDeviceManufacturer.
   */
  ByteString
      getMaDeviceManufacturerBytes();

  /**
   * <pre>
   * Модель устройства
   * </pre>
   *
   * @return Whether the maDeviceModel field is set.
   */
  boolean hasMaDeviceModel();
  /**
   * <pre>
   * Модель устройства
   * </pre>
   *
   * @return The maDeviceModel.
   */
  String getMaDeviceModel();
  /**
   * <pre>
   * Модель устройства
   * </pre>
   *
   * @return The bytes for maDeviceModel.
   */
  ByteString
      getMaDeviceModelBytes();

  /**
   * <pre>
   * Рекламный идентификатор Google
   * </pre>
   *
   * @return Whether the maGaid field is set.
   */
  boolean hasMaGaid();
  /**
   * <pre>
   * Рекламный идентификатор Google
   * </pre>
   *
   * @return The maGaid.
   */
  String getMaGaid();
  /**
   * <pre>
   * Рекламный идентификатор Google
   * </pre>
   *
   * @return The bytes for maGaid.
   */
  ByteString
      getMaGaidBytes();

  /**
   * <pre>
   * Рекламный идентификатор
   * </pre>
   *
   * @return Whether the maIfa field is set.
   */
  boolean hasMaIfa();
  /**
   * <pre>
   * Рекламный идентификатор
   * </pre>
   *
   * @return The maIfa.
   */
  String getMaIfa();
  /**
   * <pre>
   * Рекламный идентификатор
   * </pre>
   *
   * @return The bytes for maIfa.
   */
  ByteString
      getMaIfaBytes();

  /**
   * <pre>
   * Идентификатор поставщика (iOS)
   * </pre>
   *
   * @return Whether the maIdfv field is set.
   */
  boolean hasMaIdfv();
  /**
   * <pre>
   * Идентификатор поставщика (iOS)
   * </pre>
   *
   * @return The maIdfv.
   */
  String getMaIdfv();
  /**
   * <pre>
   * Идентификатор поставщика (iOS)
   * </pre>
   *
   * @return The bytes for maIdfv.
   */
  ByteString
      getMaIdfvBytes();

  /**
   * <pre>
   * Версия сборки устройства
   * </pre>
   *
   * @return Whether the maDeviceFirmware field is set.
   */
  boolean hasMaDeviceFirmware();
  /**
   * <pre>
   * Версия сборки устройства
   * </pre>
   *
   * @return The maDeviceFirmware.
   */
  String getMaDeviceFirmware();
  /**
   * <pre>
   * Версия сборки устройства
   * </pre>
   *
   * @return The bytes for maDeviceFirmware.
   */
  ByteString
      getMaDeviceFirmwareBytes();

  /**
   * <pre>
   * Тесты фингерпринта
   * </pre>
   *
   * @return Whether the maFingerprintTests field is set.
   */
  boolean hasMaFingerprintTests();
  /**
   * <pre>
   * Тесты фингерпринта
   * </pre>
   *
   * @return The maFingerprintTests.
   */
  String getMaFingerprintTests();
  /**
   * <pre>
   * Тесты фингерпринта
   * </pre>
   *
   * @return The bytes for maFingerprintTests.
   */
  ByteString
      getMaFingerprintTestsBytes();

  /**
   * <pre>
   * Идентификатор WAID
   * </pre>
   *
   * @return Whether the maWaid field is set.
   */
  boolean hasMaWaid();
  /**
   * <pre>
   * Идентификатор WAID
   * </pre>
   *
   * @return The maWaid.
   */
  String getMaWaid();
  /**
   * <pre>
   * Идентификатор WAID
   * </pre>
   *
   * @return The bytes for maWaid.
   */
  ByteString
      getMaWaidBytes();

  /**
   * <pre>
   * Идентификатор OAID
   * </pre>
   *
   * @return Whether the maOaid field is set.
   */
  boolean hasMaOaid();
  /**
   * <pre>
   * Идентификатор OAID
   * </pre>
   *
   * @return The maOaid.
   */
  String getMaOaid();
  /**
   * <pre>
   * Идентификатор OAID
   * </pre>
   *
   * @return The bytes for maOaid.
   */
  ByteString
      getMaOaidBytes();

  /**
   * <pre>
   * Бренд
   * </pre>
   *
   * @return Whether the maBrand field is set.
   */
  boolean hasMaBrand();
  /**
   * <pre>
   * Бренд
   * </pre>
   *
   * @return The maBrand.
   */
  String getMaBrand();
  /**
   * <pre>
   * Бренд
   * </pre>
   *
   * @return The bytes for maBrand.
   */
  ByteString
      getMaBrandBytes();

  /**
   * This reports whether all required fields are set, as defined by the protobuf lite contract.
   */
  @Override
  boolean isInitialized();
}
