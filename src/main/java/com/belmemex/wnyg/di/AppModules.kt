/*
 * Declares the app's Koin dependency graph: a StaffDatabase definition, API services shared one
 * instance per container, repositories built anew on each request, and view models tied to their
 * owner's lifecycle. Repositories take their DAOs from the container, and view models with
 * constructor arguments resolve them the same way, so dependencies flow from the database through
 * repositories toward screens. Loading a module builds nothing. A single's lambda runs on its
 * first request, and a factory's runs on every request.
 */
package com.belmemex.wnyg.di

import com.taltatix.quality.dao.CorrectTaskDao
import com.taltatix.quality.dao.QualityV2TaskAddressItemDao
import com.taltatix.quality.dao.QualityV2TaskItemDao
import com.taltatix.quality.dao.TaskDao
import com.taltatix.quality.db.repo.CorrectTaskRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import com.taltatix.quality.db.repo.TaskRepo
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import com.taltatix.quality_internal.repo.QualityInternalTaskFormRepo
import com.belmemex.wnyg.db.dao.EngineerManageQuestionTypeDao
import com.belmemex.wnyg.db.dao.InventoryTaskStockCacheDao
import com.belmemex.wnyg.db.repository.EngineerManageDefectRepo
import com.belmemex.wnyg.db.repository.EngineerManageEquipmentRepo
import com.belmemex.wnyg.db.repository.EngineerManageQuestionTypeRepo
import com.belmemex.wnyg.db.repository.EngineerManageTaskRepo
import com.belmemex.wnyg.db.repository.InventoryTaskStockCacheRepo
import com.belmemex.wnyg.main.attention.viewmodel.AttentionViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.dialog.TagListViewModel
import com.belmemex.wnyg.main.communication.search.SearchViewModel
import com.belmemex.wnyg.main.home.message.MessageListViewModel
import com.belmemex.wnyg.main.me.about.AboutUsViewModel
import com.belmemex.wnyg.main.me.security.del.DelAccountViewModel
import com.belmemex.wnyg.main.me.setting.SettingViewModel
import com.belmemex.wnyg.main.me.ProfileViewModel
import com.belmemex.wnyg.main.service.check.rectificationcheck.RectificationCheckSharedViewModel
import com.belmemex.wnyg.main.service.check.rectificationcheck.viewmodel.RectificationCheckListViewModel
import com.belmemex.wnyg.main.service.check.track.TaskTrackViewModel
import com.belmemex.wnyg.main.service.rental.housesource.HouseSourceViewModel
import com.belmemex.wnyg.main.service.todotask.TodoTaskListViewModel
import com.belmemex.wnyg.session.SessionState
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import com.belmemex.wnyg.db.StaffDatabase
import com.belmemex.wnyg.db.room
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Only `module` is visible outside this object, so the private module properties are reachable
 * only through that list.
 */
object AppModules {
    /**
     * Each single is created on its first request, and that same instance is then returned to
     * every caller in the container. None of these constructors takes arguments, so none depends
     * on another definition.
     */
    private val ApiServiceModule=module {
        single<CommonApiService> { CommonApiService() }
        single<LoginApiService> { LoginApiService() }
        single<MainApiService> { MainApiService() }
        single<NewHouseOwnerApiService> { NewHouseOwnerApiService() }
        single<HouseApiService> { HouseApiService() }
        single<MemberApiService> { MemberApiService() }
        single<IdentityApiService> { IdentityApiService() }
        single<EngineerManageApiService> { EngineerManageApiService() }
        single<InventoryApiService> { InventoryApiService() }
        single<QualityApiService> { QualityApiService() }
    }

    /**
     * A viewModel definition creates its instance through the Android ViewModel store. An activity
     * or fragment that asks again while its store still holds one gets the stored instance rather
     * than a new one.
     */
    private val ViewModelModule = module {
        viewModel { ProfileViewModel() }
        // QualityTaskCacheUseCase is looked up only when this view model is built. If no loaded
        // module defines it, resolution fails at that moment, not when the modules load.
        viewModel { SettingViewModel(get<QualityTaskCacheUseCase>()) }
        viewModel { AboutUsViewModel() }
        viewModel { LoginByPasswordViewModel() }
        viewModel { DelAccountViewModel() }
        viewModel { OwnerInfoDetailViewModel() }
        viewModel { AttentionViewModel() }
        viewModel { TagListViewModel() }
        viewModel { SearchViewModel() }
        viewModel { HouseSourceViewModel() }
        viewModel { RectificationCheckSharedViewModel() }
        viewModel { RectificationCheckListViewModel() }
        viewModel { MessageListViewModel() }
        viewModel { TaskTrackViewModel() }
        viewModel { TodoTaskListViewModel() }
    }

    /**
     * Every get on a factory builds a new repository, so two callers never receive the same repo
     * object.
     */
    private val RepositoryModule = module {
        // get() here has no type argument. Kotlin infers it from the constructor parameter, so
        // Koin looks up exactly the DAO type that parameter declares, the same as the explicit
        // get<...>() calls below.
        factory { EngineerManageEquipmentRepo(get()) }
        factory { EngineerManageTaskRepo(get()) }
        factory { EngineerManageDefectRepo(get()) }
        factory {
            EngineerManageQuestionTypeRepo(
                get<EngineerManageQuestionTypeDao>()
            )
        }
        factory {
            TaskRepo(get<TaskDao>())
        }

        factory {
            CorrectTaskRepo(get<CorrectTaskDao>())
        }
        factory {
            InventoryTaskStockCacheRepo(get<InventoryTaskStockCacheDao>())
        }
        factory { QualityV2TaskItemRepo(get<QualityV2TaskItemDao>()) }
        factory { QualityV2TaskAddressItemRepo(get<QualityV2TaskAddressItemDao>()) }
        factory { QualityV2TaskAddressPointItemRepo(get()) }
        // SessionState is a factory as well, so each injection point receives its own newly built
        // object.
        factory { SessionState(get()) }
        factory { QualityInternalTaskFormRepo(get()) }
    }

    /**
     * One database instance for the whole container. Repository constructors above resolve
     * their DAOs with get(), and those lookups run only when a repo is first requested, so a
     * DAO type with no definition fails then, not at startup. The four modules are private, so
     * they load only through this list. Loading them separately as well would register the same
     * types twice. (Declared last: the modules it lists must be initialized first.)
     */
    val module: List<Module> = listOf(
        module {
            // The lambda returns the imported room value. Wrapping it in single means it is read
            // once and that instance is handed to every StaffDatabase request.
            single<StaffDatabase> { room }
        },
        ApiServiceModule,
        RepositoryModule,
        ViewModelModule,
        MviModule
    )
}
