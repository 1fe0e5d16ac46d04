package com.belmemex.wnyg.di

// The services AppModules keeps one of each; no screen asks Koin for them by these names.
class CommonApiService
class LoginApiService
class MainApiService
class NewHouseOwnerApiService
class HouseApiService
class MemberApiService
class IdentityApiService
class EngineerManageApiService
class InventoryApiService
class QualityApiService
