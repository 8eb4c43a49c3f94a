/*
 * Holds the shared state and actions for contacts screens, while subclasses supply the repository,
 * the paging source and the item factory used for navigation. Search text goes through
 * onSearchChanged into searchFlow and is debounced. It is then published on searchQuery, and
 * getContacts uses that value as its default query when it builds paged data for pagedContacts.
 * Deletion results go out on contactEvents, and paging load states go to toastEvents.
 */
package ru.cynetro.petrovich.contacts.presentation.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import app.contacts.listeners.ContactItemFactory
import contacts2.ContactsPagingSource
import contacts.repository.ContactRepository
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.viewholder.SingleLiveEvent
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel.Companion.applyLoadState
import ru.cynetro.petrovich.contacts.data.model.Contact

@FlowPreview
abstract class BaseContactsViewModel : BaseViewModel() {


    abstract val contactsRepository: ContactRepository
    abstract val contactsUseCase: ContactsPagingSource

    abstract val router: ContactItemFactory
    var selectedContactId: Long? = null

    private val _pagedContacts = MutableLiveData<PagingData<Contact>>()
    val pagedContacts: LiveData<PagingData<Contact>> = _pagedContacts

    protected val _toastEvents = MutableLiveData<Result2<Unit>>()
    val toastEvents: LiveData<Result2<Unit>> = _toastEvents


    private val _searchQuery = SingleLiveEvent<String>()
    val searchQuery: SingleLiveEvent<String> = _searchQuery
    protected val _contactEvents = SingleLiveEvent<Result2<Contact>>()
    val contactEvents: SingleLiveEvent<Result2<Contact>> = _contactEvents

    /**
     * Every getContacts call overwrites this, and the default is false, so a refresh request lasts
     * only until the next load.
     */
    var forceRefresh: Boolean = false


    /**
     * replay = 1 keeps the latest query for new collectors. With DROP_OLDEST the buffer never
     * suspends, so tryEmit in onSearchChanged always succeeds, and a newer query replaces an older
     * one that has not been handled yet.
     */
    val searchFlow = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * debounce(500) passes a query only after 500 ms with no newer one. Typing "a", "ab", "abc"
     * quickly therefore publishes only "abc". The collection runs as long as viewModelScope.
     */
    init {
        searchFlow
            .debounce(500)
            .onEach { query ->

                _searchQuery.value = query
            }
            .launchIn(viewModelScope)
    }

    /**
     * The default is read when the function is called, so it is the latest debounced query. Before
     * any search it may be null.
     */
    fun getContacts(query: String? = _searchQuery.value, forceRefresh: Boolean = false) {
        // The qualified this is needed because the parameter has the same name as the property.
        this@BaseContactsViewModel.forceRefresh = forceRefresh
        // Each call asks contactsUseCase for new paging data with a new Params for the current
        // query.
        launchPagingData(liveData = _pagedContacts, pagingFactory = {
           contactsUseCase.createPagingData(
                ContactsPagingSource.Params(query)
            )
        })
    }

    /**
     * Hands back the same contact after deletion through contactEvents. If the call throws, the failure goes there.
     */
    fun deleteContact(contact: Contact) = launchLoadData(_contactEvents, true) {
        contactsRepository.deleteContact(contact.id)
        contact
    }

    /** A new contact (null) or the given one opens the contact's form. */
    fun openAddOrEditContact(contact: Contact?) = navigate(router.createItem(contact))

    /** The typed query goes through the debounce of searchFlow. */
    fun onSearchChanged(query: String) = searchFlow.tryEmit(query)

    /** The list's paging state shows as the screen's state. */
    @Suppress("UNCHECKED_CAST")
    fun bindPagingState(states: CombinedLoadStates) = (_toastEvents as MutableLiveData<Result2<*>>).applyLoadState(states, false)

}
